package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The tag drawn before a title (JingXuanTitleComposable): its text, one background colour or
 * two or more for a gradient, and the text colour, as "#RRGGBB" strings.
 */
data class TitleTag(
    @Json(name = "text") val text: String?,
    @Json(name = "bg_colors") val bgColors: List<String>?,
    @Json(name = "text_color") val textColor: String?
)
