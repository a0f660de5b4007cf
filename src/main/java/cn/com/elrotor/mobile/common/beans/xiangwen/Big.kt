package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

/**
 * The big activity popup of the config: its picture, the router it opens, its id and page url,
 * and isAlert ("1": show again on the same day until it has been shown).
 */
data class Big(
    @Json(name = "pic") val pic: String?,
    @Json(name = "router") val router: String?,
    @Json(name = "ID") val ID: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "isAlert") val isAlert: String?
)
