/*
 * Holds one decoded JSON object for the detail screen as an immutable Kotlin value, with each
 * property bound to a JSON key through its @Json name. Nested objects such as Video, Media, Topic,
 * Theme, Ad and TujiForRmt are read by their own adapters.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "author") val author: String?,
    @Json(name = "can_comment") val canComment: Int?,
    @Json(name = "can_support") val canSupport: Int?,
    @Json(name = "class_id") val classId: String?,
    @Json(name = "class_name") val className: String?,
    @Json(name = "comment_number") val commentNumber: Int?,
    @Json(name = "content_base64") val contentBase64: String?,
    @Json(name = "text_content_base64") val textContentBase64: String?,
    @Json(name = "content_images") val contentImages: List<Any>?,
    @Json(name = "description") val description: String?,
    @Json(name = "editor") val editor: String?,
    @Json(name = "file") val file: List<Any>?,
    @Json(name = "h5_content") val h5Content: String?,
    @Json(name = "css_type") val cssType: Int?,
    @Json(name = "is_collect") val isCollect: Int?,
    @Json(name = "news_type") val newsType: Int?,
    @Json(name = "picture_url") val pictureUrl: String?,

    @Json(name = "publish_time") val publishTime: Long?,
    @Json(name = "pv") val pv: String?,
    @Json(name = "share_desc") val shareDesc: String?,
    @Json(name = "share_img") val shareImg: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "support_number") val supportNumber: Int?,
    @Json(name = "tid") val tid: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "version") val version: String?,
    @Json(name = "wx_content_base64") val wxContentBase64: String?,
    @Json(name = "icon_like") val iconLike: String?,
    @Json(name = "icon_liked") val iconLiked: String?,
    @Json(name = "huati") val huati: List<Any>?,
    @Json(name = "ad") val adList: List<Ad>?,

    @Json(name = "editor_text") val editorText: String?,

    @Json(name = "tuji") val tuji: List<TujiForRmt>?,
    @Json(name = "read_number") val readNumber: Int?,
    @Json(name = "read_string") val readString: String?,
    @Json(name = "is_goushou") val isGoushou: Int?,
    @Json(name = "channel_id") val channelId: String?,
    @Json(name = "channel_type") val channelType: String?,
    @Json(name = "channel_name") val channelName: String?,
    @Json(name = "content_audio") val contentAudio: List<Any>?,
    @Json(name = "content_video") val contentVideo: List<Any>?,

    @Json(name = "video") val video: Video?,
    @Json(name = "is_media") val is_media: Int?,

    @Json(name = "media") val media: Media?,
    @Json(name = "is_topic") val is_topic: Int?,
    @Json(name = "topic") val topic: Topic?,
    @Json(name = "is_theme") val is_theme: Int?,
    @Json(name = "theme") val theme: Theme?,
    @Json(name = "tuji_info") val tuji_info: String?,

)
