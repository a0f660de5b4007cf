package cn.com.elrotor.mobile.common.beans.xiangwen

/**
 * One tab of the app config. No field of it is read yet, so Moshi skips its keys.
 */
class Tab
