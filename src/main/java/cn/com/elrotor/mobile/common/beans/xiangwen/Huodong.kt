/*
 * Moshi model holding optional big and small parts, null when absent.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class Huodong(
    @Json(name = "big")
    val big: Big?,
    @Json(name = "small")
    val small: Small?
)
