package cn.com.elrotor.mobile.common.rxbusevent.video

/** A banner video has played to its end; the welcome banner moves on. */
class BannerVideoNextEvent
