package cn.com.elrotor.mobile.common.rxbusevent

/** The device's position and address have been kept. */
class LocationSuccessEvent
