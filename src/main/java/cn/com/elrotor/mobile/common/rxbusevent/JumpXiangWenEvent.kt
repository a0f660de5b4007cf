package cn.com.elrotor.mobile.common.rxbusevent

/** A news item asks to switch to the xiangwen (questions) column. */
class JumpXiangWenEvent
