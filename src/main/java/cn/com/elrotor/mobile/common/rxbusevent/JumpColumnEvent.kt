package cn.com.elrotor.mobile.common.rxbusevent

/** Asks the news tab to show the column [classId]. */
class JumpColumnEvent(var classId: String? = null)
