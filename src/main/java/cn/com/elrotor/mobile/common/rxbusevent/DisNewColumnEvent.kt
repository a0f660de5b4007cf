package cn.com.elrotor.mobile.common.rxbusevent

/** The hint that new columns are there is to go. */
class DisNewColumnEvent
