package cn.com.elrotor.mobile.common.rxbusevent

/**
 * A page asks (vmobile.setNavigationBackgroundColor) for this "#RRGGBB" top bar colour.
 */
class SetWebBgColorEvent(val color: String?)
