package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import cn.com.elrotor.mobile.common.basicdata.usergrow.UserGrowInfo

/**
 * The app's points settings (what earns points).
 */
object AppPointsInfo : UserGrowInfo({ api, params -> api.getPointsConfig(params) })
