/*
 * Holds one record read from JSON, with an optional nested XhnRmtNewsItem under the key "news"
 * stored as data; of its sixteen properties only data and score are not strings, so counts such as
 * reply_num and upvote stay text.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key absent from the input simply leaves null.
 */
@JsonClass(generateAdapter = true)
data class JinRiLaPingItemData (
    @Json(name = "news") val data: XhnRmtNewsItem?,
    @Json(name = "ID") val ID: String?,
    @Json(name = "NewsID") val NewsID: String?,
    @Json(name = "UserName") val UserName: String?,
    @Json(name = "Content") val Content: String?,
    @Json(name = "UserID") val UserID: String?,
    @Json(name = "CommentID") val CommentID: String?,
    @Json(name = "images") val images : String?,
    @Json(name = "reply_num") val reply_num: String?,
    @Json(name = "upvote") val upvote: String?,
    @Json(name = "update_time") val update_time: String?,
    @Json(name = "isguest") val isguest: String?,
    @Json(name = "IP") val IP: String?,
    @Json(name = "score") val score: Int?,
    @Json(name = "desc") val desc: String?,
    @Json(name = "avatar") val avatar: String?
)
