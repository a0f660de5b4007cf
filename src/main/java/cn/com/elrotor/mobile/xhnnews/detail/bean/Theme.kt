/*
 * Holds one theme entry read from JSON by ThemeJsonAdapter. Every field is a nullable string,
 * article_num included, so missing keys become null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@NotProguard
data class Theme(
  @Json(name = "id")
  val id: String?,
  @Json(name = "title")
  val title: String?,
  @Json(name = "url")
  val url: String?,
  @Json(name = "picture")
  val picture: String?,
  @Json(name = "description")
  val description: String?,
  @Json(name = "article_num")
  val article_num: String?
)
