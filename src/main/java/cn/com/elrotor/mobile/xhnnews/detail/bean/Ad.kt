package cn.com.elrotor.mobile.xhnnews.detail.bean

/**
 * An advertisement under a news detail (the "ad" list). No field of it is read yet, so Moshi skips its keys.
 */
class Ad
