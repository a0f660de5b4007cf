package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 图集
 */
@JsonClass(generateAdapter = true)
@NotProguard
data class TujiForRmt(
    @Json(name = "id")
    val id: String?,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "content")
    val content: String?,
)
