package cn.com.elrotor.mobile.xhnnews.detail.bean

import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.mobile.common.utils.NotProguard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 图集
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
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
