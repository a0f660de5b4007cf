/*
 * Converts JinRiLaPingItemData to and from JSON by hand with Moshi's streaming reader and writer.
 * The constructor fetches three delegate adapters, for the nested news item, for strings and for
 * boxed integers, and both directions route each key through one of them. Reading matches names
 * against a prebuilt option table by index into local variables, then builds the data class after
 * the object closes; writing emits all sixteen keys in one fixed order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JinRiLaPingItemDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JinRiLaPingItemData>() {

    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * requires renumbering the branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "news",
        "ID",
        "NewsID",
        "UserName",
        "Content",
        "UserID",
        "CommentID",
        "images",
        "reply_num",
        "upvote",
        "update_time",
        "isguest",
        "IP",
        "score",
        "desc",
        "avatar"
    )

    /**
     * The third argument is a field name Moshi can report in errors from this adapter; it is
     * "data", the Kotlin property, rather than the JSON key "news".
     */
    private val newsAdapter: JsonAdapter<XhnRmtNewsItem?> = moshi.adapter(
        XhnRmtNewsItem::class.java,
        emptySet<Annotation>(), "data"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "ID"
    )

    /**
     * javaObjectType requests java.lang.Integer instead of primitive int, so the adapter's type
     * matches the nullable Int held in score.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(), "score"
    )

    override fun fromJson(reader: JsonReader): JinRiLaPingItemData {
        // Each local starts as null, so any key missing from the object ends up as null in the
        // result.
        var news: XhnRmtNewsItem? = null
        var ID: String? = null
        var NewsID: String? = null
        var UserName: String? = null
        var Content: String? = null
        var UserID: String? = null
        var CommentID: String? = null
        var images: String? = null
        var reply_num: String? = null
        var upvote: String? = null
        var update_time: String? = null
        var isguest: String? = null
        var IP: String? = null
        var score: Int? = null
        var desc: String? = null
        var avatar: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the option's index, or -1 for a name not in the list; a repeated
            // key runs its branch again and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> news = newsAdapter.fromJson(reader)
                1 -> ID = stringAdapter.fromJson(reader)
                2 -> NewsID = stringAdapter.fromJson(reader)
                3 -> UserName = stringAdapter.fromJson(reader)
                4 -> Content = stringAdapter.fromJson(reader)
                5 -> UserID = stringAdapter.fromJson(reader)
                6 -> CommentID = stringAdapter.fromJson(reader)
                7 -> images = stringAdapter.fromJson(reader)
                8 -> reply_num = stringAdapter.fromJson(reader)
                9 -> upvote = stringAdapter.fromJson(reader)
                10 -> update_time = stringAdapter.fromJson(reader)
                11 -> isguest = stringAdapter.fromJson(reader)
                12 -> IP = stringAdapter.fromJson(reader)
                13 -> score = integerAdapter.fromJson(reader)
                14 -> desc = stringAdapter.fromJson(reader)
                15 -> avatar = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the next loop pass
                    // starts at the following key.
                    reader.skipValue()
                }
            }
        }
        // Must run after hasNext reports false, closing the object so the reader sits after it for
        // any enclosing parser.
        reader.endObject()
        // Called only once the whole object is read, which is why fields are gathered in locals
        // rather than set on the immutable data class.
        return JinRiLaPingItemData(
            data = news,
            ID = ID,
            NewsID = NewsID,
            UserName = UserName,
            Content = Content,
            UserID = UserID,
            CommentID = CommentID,
            images = images,
            reply_num = reply_num,
            upvote = upvote,
            update_time = update_time,
            isguest = isguest,
            IP = IP,
            score = score,
            desc = desc,
            avatar = avatar
        )
    }

    override fun toJson(writer: JsonWriter, value: JinRiLaPingItemData?) {
        if (value == null) {
            // This adapter rejects a null top-level value itself; callers that need null output
            // wrap it with nullSafe, as the message says.
            throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each name call must come right before its value; the keys here mirror the option table,
        // with "news" written from value.data.
        writer.name("news")
        newsAdapter.toJson(writer, value.data)
        writer.name("ID")
        stringAdapter.toJson(writer, value.ID)
        writer.name("NewsID")
        stringAdapter.toJson(writer, value.NewsID)
        writer.name("UserName")
        stringAdapter.toJson(writer, value.UserName)
        writer.name("Content")
        stringAdapter.toJson(writer, value.Content)
        writer.name("UserID")
        stringAdapter.toJson(writer, value.UserID)
        writer.name("CommentID")
        stringAdapter.toJson(writer, value.CommentID)
        writer.name("images")
        stringAdapter.toJson(writer, value.images)
        writer.name("reply_num")
        stringAdapter.toJson(writer, value.reply_num)
        writer.name("upvote")
        stringAdapter.toJson(writer, value.upvote)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.update_time)
        writer.name("isguest")
        stringAdapter.toJson(writer, value.isguest)
        writer.name("IP")
        stringAdapter.toJson(writer, value.IP)
        writer.name("score")
        integerAdapter.toJson(writer, value.score)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 equals the built text's length: 21 characters in
        // "GeneratedJsonAdapter(", 19 in the class name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("JinRiLaPingItemData")
            append(')')
        }
    }
}
