package cn.com.elrotor.mobile.common.rxbusevent

/**
 * A page asks (vmobile.setEnableTopbar) to show ("1") or hide ("0") the top bar.
 */
class WebEnableTopbarEvent(val enable: String?)
