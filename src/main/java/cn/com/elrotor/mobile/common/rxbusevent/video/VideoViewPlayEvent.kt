package cn.com.elrotor.mobile.common.rxbusevent.video

/** The list video at [index] plays; -1: none does any more. */
class VideoViewPlayEvent(val index: Int)
