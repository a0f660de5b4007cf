/*
 * Names the two lifecycle states that NewsListComposableView writes into a card's model.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel

/** Where the page that shows a composable stands in its lifecycle. */
enum class ComposableStatus {
    ON_RESUMED, ON_PAUSED
}
