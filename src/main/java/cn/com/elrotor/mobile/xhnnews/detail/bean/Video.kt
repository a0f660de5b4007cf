package cn.com.elrotor.mobile.xhnnews.detail.bean

/**
 * The video of a news detail. No field of it is read yet, so Moshi skips its keys.
 */
class Video
