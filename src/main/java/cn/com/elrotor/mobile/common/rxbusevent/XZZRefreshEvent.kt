package cn.com.elrotor.mobile.common.rxbusevent

/** Asks the wenzheng (public inquiry) list to load again. */
class XZZRefreshEvent
