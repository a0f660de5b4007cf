package cn.com.elrotor.mobile.common.beans.xiangwen

/**
 * The tab text colours of the app config. No field of it is read yet, so Moshi skips its keys.
 */
class TabTextColor
