/*
 * Holds one news entry deserialized from a JSON object whose snake_case keys map onto Kotlin
 * properties through Moshi's @Json names. Every field is nullable, so a missing key never fails
 * parsing. The "data" field holds a list of the same type, which lets one entry carry nested child
 * entries. Nested objects such as Live, Video, Topic, TitleTag, TuJi, Collection and the media
 * recommendation are parsed by their own types. A few properties are var, so callers can change
 * content, title, keyword, support count and UI type after parsing.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.evnedor.wxhn.newslist.home.views.theme.ThemeContentData
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtNewsItem(
    /**
     * 广告标记
     */
    @Json(name = "ad_tag") val adTag: String?,

    @Json(name = "class_icon") val classIcon: String?,

    @Json(name = "class_id") val classId: String?,

    @Json(name = "class_name") val className: String?,

    @Json(name = "source") val source: String?,

    /**
     * 评论数
     */
    @Json(name = "comment_number") val commentNumber: String?,
    /**
     * 摘要
     */
    @Json(name = "description") val description: String?,
    /**
     * 文章内容
     */
    @Json(name = "content") var content: String?,
    /**
     *直播
     */
    @Json(name = "live") val live: Live?,
    /**
     * 新闻类型
     */
    @Json(name = "news_type") val newsType: String?,
    /**
     * 图片地址
     */
    @Json(name = "picture_url") val pictureUrl: String?,

    /**
     * 发表时间
     */
    @Json(name = "publish_time") val publishTime: Long?,

    /**
     * 推送时间
     */
    @Json(name = "pushtime") val pushtime: Long?,

    /**
     * 阅读数
     */
    @Json(name = "read_number") val readNumber: String?,

    @Json(name = "content_base64") val content_base64: String?,

    @Json(name = "short_video") val shortVideo: List<Any>?,

    /**
     * 点赞数
     */
    @Json(name = "support_number") var supportNumber: String?,

    @Json(name = "media_id") val mediaId: String?,

    @SerializedName("tid", alternate = ["ID"]) @Json(name = "tid") val tid: String?, @Json(name = "title") var title: String?,


    var keyword: String?,

    /**
     * 文章标签
     */
    @Json(name = "title_tag") val titleTag: TitleTag?,

    /**
     * 专题
     */
    @Json(name = "topic") val topic: Topic?,

    @Json(name = "ui_type") var uiType: String?,

    /**
     * 链接地址
     */
    @Json(name = "url") val url: String?,

    /**
     * 视频
     */
    @Json(name = "video") val video: Video?,

    @Json(name = "tuji") val tuji: List<TuJi>?,

    @Json(name = "data") val data: List<XhnRmtNewsItem>?,

    @Json(name = "thumb_pictures") val thumbPictures: List<String>?,

    /**
     * 跳转url
     */
    @Json(name = "jump_data") val jumpData: String?,
    /**
     * 编辑标签
     */
    @Json(name = "editor_text") val editorText: String?,

    /**
     * 关联专辑
     */
    @Json(name = "collection") val collection: Collection?,

    /**
     * 关联专辑ID
     */
    @Json(name = "collection_id") val collection_id: String?,

    /**
     * 关联专辑标题
     */
    @Json(name = "collection_title") val collection_title: String?,

    /**
     * 关联专辑地址
     */
    @Json(name = "collection_url") val collection_url: String?,

    @Json(name = "is_media") val is_media: String?,
    @Json(name = "tag_type") val tagType: Int?,
    @Json(name = "is_goushou") val is_goushou: String? = "0",
    @Json(name = "media") val media: XinHuNanHaoRecommendItem?,
    @Json(name = "is_more") val is_more: String? = "0",
    @Json(name = "more_url") val more_url: String? = "",
    @Json(name = "can_support") val can_support: String? = "0",
    @Json(name = "can_comment") val can_comment: String? = "0",
    @Json(name = "icon_like") val icon_like: String? = "",
    @Json(name = "icon_liked") val icon_liked: String? = "",
    @Json(name = "theme")val theme: ThemeContentData?
)
