package cn.com.elrotor.mobile.common.rxbusevent

/**
 * A page asks (vmobile.setImmersedStatusbar) to draw under the status bar: whether to keep the bar's space, light bar icons, and whether to hide the top bar.
 */
class WebImmersedStatusbarEvent(val needStatusBar: Boolean, val isLight: Boolean, val isHideNav: Boolean)
