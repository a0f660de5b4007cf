package cn.com.elrotor.mobile.common.rxbusevent

/**
 * A page asks (vmobile.setEnableShare) to show ("1") or hide ("0") the share button.
 */
class SetEnableShareEvent(val enable: String?)
