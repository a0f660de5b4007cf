package cn.com.elrotor.mobile.common.rxbusevent.video

/** The welcome screen has its ads and begins showing them. */
class WelComeBeginEvent
