/*
 * Describes one comment record decoded from JSON by Moshi, which maps the server's mixed-case keys
 * such as "AddTime" and "reply_num" onto camel-case Kotlin properties through the @Json names.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter needs every key present and non-null, because no property is nullable
 * or has a default. Elements of the List<Any> fields stay untyped, as Moshi's maps, lists, strings
 * or doubles.
 */
@JsonClass(generateAdapter = true)
data class CommentListData  (
    @Json(name ="AddTime")
    var addTime: Int,
    @Json(name ="address")
    var address: String,
    @Json(name ="avatar")
    var avatar: String,
    @Json(name ="Content")
    var content: String,
    @Json(name ="digest")
    var digest: Int,
    @Json(name ="ID")
    var iD: String,
    @Json(name ="imgs")
    var imgs: List<Any>,
    @Json(name ="is_media")
    var isMedia: Int,
    @Json(name ="location")
    var location: String,
    @Json(name ="NewsID")
    var newsID: String,
    @Json(name ="reply")
    var reply: List<Any>,
    @Json(name ="reply_num")
    var replyNum: Int,
    @Json(name ="score")
    var score: Int,
    @Json(name ="thumb_imgs")
    var thumbImgs: List<Any>,
    @Json(name ="update_time")
    var updateTime: Int,
    @Json(name ="upvote")
    var upvote: Int,
    @Json(name ="UserID")
    var userID: String,
    @Json(name ="UserName")
    var userName: String,
    )
