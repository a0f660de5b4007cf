package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

import cn.com.elrotor.mobile.common.basicdata.usergrow.UserGrowInfo

/**
 * The signed-in user's points.
 */
object UserPointsInfo : UserGrowInfo({ api, params -> api.getUserPoints(params) })
