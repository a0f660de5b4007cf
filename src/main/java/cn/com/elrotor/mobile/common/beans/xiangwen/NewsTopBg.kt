/*
 * Holds the decoded theme of the news top area: per-platform and per-screen background image
 * strings, colour strings for the column tabs, search box and audio control, and header icon
 * strings. Moshi fills each property from the snake_case key named in its @Json annotation. Every
 * property is a nullable String, so a JSON null arrives as null and callers must handle it.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

/**
 * Only bgAndroidNav has a default, so Kotlin code building this by hand may omit it, while every
 * other argument must be passed. The JSON keys 2x and 3x start with digits and cannot be Kotlin
 * identifiers, so they are mapped to x2 and x3.
 */
data class NewsTopBg(
        @Json(name = "bg")
        val bg: String?,
        @Json(name = "bg_android")
        val bgAndroid: String?,
        @Json(name = "bg_android_nav")
        val bgAndroidNav: String? = null,
        @Json(name = "bg_ios_2x")
        val bgIos2x: String?,
        @Json(name = "bg_ios_3x")
        val bgIos3x: String?,
        @Json(name = "bg_ios_ipad_1024")
        val bgIosIpad1024: String?,
        @Json(name = "bg_ios_ipad_768")
        val bgIosIpad768: String?,
        @Json(name = "bg_ios_ipad_834")
        val bgIosIpad834: String?,
        @Json(name = "bg_ios_x")
        val bgIosX: String?,
        @Json(name = "color_column_text_normal")
        val colorColumnTextNormal: String?,
        @Json(name = "color_column_text_selected")
        val colorColumnTextSelected: String?,
        @Json(name = "color_column_text_underline")
        val colorColumnTextUnderline: String?,
        @Json(name = "color_head_audio_play")
        val colorHeadAudioPlay: String?,
        @Json(name = "color_search_bg")
        val colorSearchBg: String?,
        @Json(name = "color_search_hint")
        val colorSearchHint: String?,
        @Json(name = "icon")
        val icon: String?,
        @Json(name = "icon_android")
        val iconAndroid: String?,
        @Json(name = "icon_head_ar")
        val iconHeadAr: String?,
        @Json(name = "icon_head_audio")
        val iconHeadAudio: String?,
        @Json(name = "icon_head_column")
        val iconHeadColumn: String?,
        @Json(name = "icon_head_news_paper")
        val iconHeadNewsPaper: String?,
        @Json(name = "icon_head_search")
        val iconHeadSearch: String?,
        @Json(name = "icon_head_underline")
        val iconHeadUnderline: String?,
        @Json(name = "icon_head_user")
        val iconHeadUser: String?,
        @Json(name = "news_top_publish")
        val newsTopPublish: String?,
        @Json(name = "news_top_publish_close")
        val newsTopPublishClose: String?,
        @Json(name = "2x")
        val x2: String?,
        @Json(name = "3x")
        val x3: String?
)
