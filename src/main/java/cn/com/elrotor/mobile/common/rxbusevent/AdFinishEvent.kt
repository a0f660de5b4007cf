package cn.com.elrotor.mobile.common.rxbusevent

/** The welcome ad has finished; the home page is in front. */
class AdFinishEvent
