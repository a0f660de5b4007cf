package cn.com.elrotor.mobile.common.rxbusevent

/**
 * The captcha page's result (vmobile.captchaCallback): 0 in ret when it was passed, with the
 * ticket and random string the server checks.
 */
class VerifyEvent(val ret: Int, val ticket: String?, val randstr: String?)
