/*
 * share_description decodes as Any?, so it takes any JSON shape, while share_img decodes as a
 * nullable string.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class Share(
        @Json(name = "share_description")
        val shareDescription: Any?,
        @Json(name = "share_img")
        val shareImg: String?
)
