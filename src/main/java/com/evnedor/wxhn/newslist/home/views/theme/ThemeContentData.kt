/*
 * Holds one theme entry read from JSON, with each property mapped to the snake-case key in its
 * Json annotation; every property is required and non-null except news, which may be null, and all
 * are mutable.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeContentData(
    @Json(name = "article_num")
    var articleNum: String,
    @Json(name = "comment")
    var comment: ThemeComment,
    @Json(name = "id")
    var id: Int,
    @Json(name = "news")
    var news: List<XhnRmtNewsItem>?,
    @Json(name = "picture")
    var picture: String,
    @Json(name = "title")
    var title: String
)
