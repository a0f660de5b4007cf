package cn.com.elrotor.mobile.common.rxbusevent

/**
 * A web page's touch is inside a band the page scrolls sideways itself: the pager holding it must not scroll (true), or may again (false).
 */
class WebNoScrollEvent(val noScroll: Boolean)
