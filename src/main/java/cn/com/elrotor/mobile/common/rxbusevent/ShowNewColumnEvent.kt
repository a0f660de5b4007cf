package cn.com.elrotor.mobile.common.rxbusevent

/** New columns have come from the server: the news tab hints at them. */
class ShowNewColumnEvent
