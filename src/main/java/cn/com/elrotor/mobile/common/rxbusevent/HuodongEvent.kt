package cn.com.elrotor.mobile.common.rxbusevent

/** New activity popups (huodong) have been kept. */
class HuodongEvent
