package cn.com.elrotor.mobile.common.rxbusevent

/**
 * A page asks (vmobile.debugMode) for its console and inspector.
 */
class WebEnableDebugMode(val enable: Boolean)
