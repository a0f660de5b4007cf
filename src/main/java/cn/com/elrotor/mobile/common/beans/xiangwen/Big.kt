package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

/**
 * The big activity popup of the config: its picture, where a tap leads (a router object), its
 * id and page url, and isAlert ("1": pop it up).
 */
data class Big(
    @Json(name = "pic") val pic: String?,
    @Json(name = "router") val router: Any?,
    @Json(name = "ID") val ID: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "isAlert") val isAlert: String?
)
