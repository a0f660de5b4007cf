package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign

import cn.com.elrotor.mobile.common.basicdata.usergrow.UserGrowInfo

/**
 * Whether the user has signed in today, and the streak.
 */
object TodaySign : UserGrowInfo({ api, params -> api.getTodaySign(params) })
