package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 查看关注的人
 */
@JsonClass(generateAdapter = true)
data class PersonalFollow(
    @Json(name = "total")
    val total: String?,
    @Json(name = "totalpages")
    val totalpages: String?,
    @Json(name = "data")
    val data: List<PersonalFollowData>?
)
