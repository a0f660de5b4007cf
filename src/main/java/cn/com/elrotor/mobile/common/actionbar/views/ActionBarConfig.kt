/*
 * A plain holder that ActionBar reads only in its constructor, so later changes don't alter a bar
 * already built.
 */
package cn.com.elrotor.mobile.common.actionbar.views

/**
 * An action bar's items (a string array resource) and whether it stands alone at the top of a
 * screen, under the status bar, or sits inside a header.
 */
class ActionBarConfig {
    var arrayResId = 0
    var isStandalone = true
}
