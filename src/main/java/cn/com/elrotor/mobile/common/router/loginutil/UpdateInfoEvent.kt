package cn.com.elrotor.mobile.common.router.loginutil

/**
 * Posted on RxBus when the user's info changed (true: it has to be shown anew).
 */
class UpdateInfoEvent(val isUpdate: Boolean)
