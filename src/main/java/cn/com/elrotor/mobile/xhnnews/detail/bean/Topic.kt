/*
 * Holds a topic link read from JSON: three nullable strings and a nested TitleTag, each left null
 * by TopicJsonAdapter when its key is missing.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.TitleTag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@NotProguard
data class Topic(
  @Json(name = "id")
  val id: String?,
  @Json(name = "title")
  val title: String?,
  @Json(name = "url")
  val url: String?,
  @Json(name = "title_tag")
  val title_tag: TitleTag?
)
