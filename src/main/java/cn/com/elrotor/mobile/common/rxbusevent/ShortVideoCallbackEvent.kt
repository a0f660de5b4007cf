package cn.com.elrotor.mobile.common.rxbusevent

/**
 * The result of a short-video recording, for the page that asked for it.
 */
class ShortVideoCallbackEvent(val data: String?)
