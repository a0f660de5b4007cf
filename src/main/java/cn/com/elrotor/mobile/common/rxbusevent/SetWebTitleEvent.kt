package cn.com.elrotor.mobile.common.rxbusevent

/**
 * A page asks (vmobile.setTitle) for this title on the web page's top bar.
 */
class SetWebTitleEvent(val title: String?)
