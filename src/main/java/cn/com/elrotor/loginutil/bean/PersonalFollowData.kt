package cn.com.elrotor.loginutil.bean

/**
 * One followed account in PersonalFollow.data. No field of it is read yet, so Moshi skips its keys.
 */
class PersonalFollowData
