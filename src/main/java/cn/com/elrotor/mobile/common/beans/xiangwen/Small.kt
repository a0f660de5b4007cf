package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

/**
 * The small activity popup of the config: its picture, where a tap leads (a router object), its
 * id and page url.
 */
data class Small(
    @Json(name = "pic") val pic: String?,
    @Json(name = "router") val router: Any?,
    @Json(name = "ID") val ID: String?,
    @Json(name = "url") val url: String?
)
