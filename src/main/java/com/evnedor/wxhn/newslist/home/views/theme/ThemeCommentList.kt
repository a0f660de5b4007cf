/*
 * Holds one page of comments: the current page, last page, page size and total as non-null Ints,
 * with data allowed to be null.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeCommentList(
    @Json(name = "current_page")
    var currentPage: Int,
    @Json(name = "data")
    var `data`: List<CommentListData>?,
    @Json(name = "last_page")
    var lastPage: Int,
    @Json(name = "per_page")
    var perPage: Int,
    @Json(name = "total")
    var total: Int,
)
