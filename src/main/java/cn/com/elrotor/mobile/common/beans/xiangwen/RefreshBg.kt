/*
 * Moshi maps the JSON title key onto a nullable title string.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class RefreshBg(
        @Json(name = "title")
        val title: String?
)
