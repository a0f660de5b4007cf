package cn.com.elrotor.mobile.common.beans.xiangwen

/** The AI chat switches of the app config: "1" shows the deep-think / online-search button. */
data class Agent(
    val showDeepThink: String?,
    val showOnlineSearch: String?
)
