/*
 * Models the home feed's modules as a closed set of Moshi-mapped data classes, each pairing a data
 * payload with display fields such as title and show_title. Every property reads the JSON key
 * named in its @Json annotation, so renaming a property leaves parsing intact, while changing a
 * key string breaks it. Nearly all fields are nullable, so absent keys decode as null and callers
 * must check each one.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * Being sealed, every subtype is listed here, so a when over Module can be exhaustive without an
 * else branch.
 */
sealed class Module {
    /**
     * Carries only the shared title fields and has no payload.
     */
    data class BaseModule(
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()


    data class DuanShiPin(
        @Json(name = "data") val data: XhnRmtDuanShiPinData?,
        @Json(name = "id") val id: String?,
        @Json(name = "lock") val lock: Boolean?,
        @Json(name = "title") val title: String?,
        @Json(name = "content") val content: String?,
        @Json(name = "index") val index: String?,

        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()

    data class News(
        @Json(name = "data") val data: XhnRmtNewsItem?,
        @Json(name = "title") val title: String?,

        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()

    /**
     * Unlike the other fields, data here is non-nullable, so Moshi's Kotlin adapters reject a
     * banner object whose data key is missing or null instead of decoding it.
     */
    data class BannerBean(
        @Json(name = "data") val data: XhnRmtBannerData,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()

    /**
     * Only this card reads module_type, even though JingXuan and MainEditorCard share the same
     * ListCardData payload.
     */
    data class CityListCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
        @Json(name = "module_type") val moduleType: String?,
    ) : Module()

    data class FunctionEntrances(
        @Json(name = "data") val data: FunctionData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()

    /**
     * Adds collection fields whose property names keep the JSON snake_case; collection_id decodes
     * a JSON array of strings.
     */
    data class JingXuan(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
        @Json(name = "collection_id") val collection_id: List<String>?,
        @Json(name = "collection_title") val collection_title: String?,
        @Json(name = "collection_url") val collection_url: String?,
    ) : Module()


    data class HeXinYaoWen(
        @Json(name = "data") val data: HeXinYaoWenData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()

    data class MainEditorCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()

    data class JinRiLaPing(
        @Json(name = "data") val data: JinRiLaPingData?,
        @Json(name = "id") val id: String?,
        @Json(name = "lock") val lock: Boolean?,
        @Json(name = "title") val title: String?,
        @Json(name = "content") val content: String?,
    ) : Module()

    /**
     * Although it extends Module, this type serves as the payload of JinRiLaPing. show_num is kept
     * apart from the list and is not checked against its size here.
     */
    data class JinRiLaPingData(
        @Json(name = "data") val data: List<JinRiLaPingItemData>?,
        @Json(name = "show_num") val show_num: Int?,
    ) : Module()

    /**
     * The key "news" maps to the property data. The capitalised keys must match the payload's case
     * exactly, because JSON key names are case-sensitive.
     */
    data class JinRiLaPingItemData(
        @Json(name = "news") val data: XhnRmtNewsItem?,
        @Json(name = "ID") val ID: String?,
        @Json(name = "NewsID") val NewsID: Boolean?,
        @Json(name = "UserName") val UserName: String?,
        @Json(name = "Content") val Content: String?,
        @Json(name = "UserID") val UserID: String?,
        @Json(name = "CommentID") val CommentID: String?,
        @Json(name = "images") val images: String?,
        @Json(name = "reply_num") val reply_num: String?,
        @Json(name = "upvote") val upvote: String?,
        @Json(name = "update_time") val update_time: String?,
        @Json(name = "isguest") val isguest: String?,
        @Json(name = "IP") val IP: String?,
        @Json(name = "score") val score: Int?,
        @Json(name = "desc") val desc: String?,
        @Json(name = "avatar") val avatar: String?,
    ) : Module()

    data class TwentyForHoursListCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()

    /**
     * Has no show_title field, so this module carries no title visibility flag.
     */
    data class XinHuNanHaoRecommend(
        @Json(name = "id") val id: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "data") val data: XinHuNanHaoRecommendData?,
    ) : Module()
}
