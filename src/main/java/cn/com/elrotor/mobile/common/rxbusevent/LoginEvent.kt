package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted on RxBus when the user logs in (true) or is logged out (false).
 */
class LoginEvent(val isLogin: Boolean)
