/*
 * Immutable value holding one isRight flag, compared and copied by value.
 */
package cn.com.elrotor.composebase.newslist

data class GoNextFragment(val isRight: Boolean)
