/*
 * Converts between JSON objects and CommentListData values using Moshi's streaming reader and
 * writer. fromJson walks the object's members once and matches each name against a fixed table of
 * eighteen JSON names. It passes each value to one of three shared adapters, for Int, String or
 * List<Any>, and keeps the results in local nullable variables. Only after the object closes does
 * it build the CommentListData, so all eighteen members must appear with non-null values. toJson
 * writes the same eighteen names, in table order, from a non-null value.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentListDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentListData>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order, and inserting a name in the middle shifts every later index.
     * Matching is exact and case-sensitive, so a key spelled "addTime" would not match "AddTime"
     * at index 0 and would be skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "AddTime",
            "address",
            "avatar",
            "Content",
            "digest",
            "ID",
            "imgs",
            "is_media",
            "location",
            "NewsID",
            "reply",
            "reply_num",
            "score",
            "thumb_imgs",
            "update_time",
            "upvote",
            "UserID",
            "UserName",
        )

    /**
     * One Int adapter serves all seven integer members (AddTime, digest, is_media, reply_num,
     * score, update_time, upvote). The last argument labels Moshi's error messages and is not a
     * JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "addTime")

    /**
     * Shared by the eight string members.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Shared by imgs, reply and thumb_imgs. With element type Any, Moshi's standard object adapter
     * yields JSON numbers as Double, objects as Map and arrays as List, so readers of these lists
     * must cast the elements themselves.
     */
    private val listAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "imgs")

    /**
     * The capacity 37 is the exact length of the label: 21 for the prefix and its opening
     * parenthesis, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(CommentListData)") }

    override fun fromJson(reader: JsonReader): CommentListData {
        // Each local starts as null, meaning the member has not been seen yet. A null still left
        // after the loop is what triggers missingProperty below.
        var addTime: Int? = null
        var address: String? = null
        var avatar: String? = null
        var content: String? = null
        var digest: Int? = null
        var iD: String? = null
        var imgs: List<Any>? = null
        var isMedia: Int? = null
        var location: String? = null
        var newsID: String? = null
        var reply: List<Any>? = null
        var replyNum: Int? = null
        var score: Int? = null
        var thumbImgs: List<Any>? = null
        var updateTime: Int? = null
        var upvote: Int? = null
        var userID: String? = null
        var userName: String? = null
        reader.beginObject()
        // If a key repeats, each occurrence is parsed, and the last one overwrites the earlier
        // value.
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // member, so extra keys are tolerated.
                    reader.skipValue()
                }

                // An explicit JSON null for a known member fails here at once with unexpectedNull
                // instead of being treated as absent. A non-integer number such as 1.5 fails
                // inside the Int adapter.
                0 ->
                    addTime =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("addTime", "AddTime", reader)

                1 ->
                    address =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("address", "address", reader)

                2 ->
                    avatar =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("avatar", "avatar", reader)

                3 ->
                    content =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("content", "Content", reader)

                4 ->
                    digest =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("digest", "digest", reader)

                // The JSON key is upper-case ID and the Kotlin member is iD. Both spellings go
                // into the error, so a failure can be traced from either side.
                5 ->
                    iD =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("iD", "ID", reader)

                // The list is required but may be empty. [] passes, while null or a missing key
                // throws.
                6 ->
                    imgs =
                        listAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("imgs", "imgs", reader)

                7 ->
                    isMedia =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("isMedia", "is_media", reader)

                8 ->
                    location =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("location", "location", reader)

                9 ->
                    newsID =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("newsID", "NewsID", reader)

                10 ->
                    reply =
                        listAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("reply", "reply", reader)

                11 ->
                    replyNum =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("replyNum", "reply_num", reader)

                12 ->
                    score =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("score", "score", reader)

                13 ->
                    thumbImgs =
                        listAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("thumbImgs", "thumb_imgs", reader)

                14 ->
                    updateTime =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("updateTime", "update_time", reader)

                15 ->
                    upvote =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("upvote", "upvote", reader)

                16 ->
                    userID =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("userID", "UserID", reader)

                17 ->
                    userName =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("userName", "UserName", reader)

                else -> Unit // Unknown value, ignore it.
            }
        }
        // The object is closed before the result is built, which leaves the reader positioned
        // after this object for whatever adapter is reading around it.
        reader.endObject()
        // The checks run in argument order, so the first absent member is the one reported. For
        // example, an object lacking both AddTime and UserName fails naming addTime.
        return CommentListData(
            addTime = addTime ?: throw Util.missingProperty("addTime", "AddTime", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            content = content ?: throw Util.missingProperty("content", "Content", reader),
            digest = digest ?: throw Util.missingProperty("digest", "digest", reader),
            iD = iD ?: throw Util.missingProperty("iD", "ID", reader),
            imgs = imgs ?: throw Util.missingProperty("imgs", "imgs", reader),
            isMedia = isMedia ?: throw Util.missingProperty("isMedia", "is_media", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            newsID = newsID ?: throw Util.missingProperty("newsID", "NewsID", reader),
            reply = reply ?: throw Util.missingProperty("reply", "reply", reader),
            replyNum = replyNum ?: throw Util.missingProperty("replyNum", "reply_num", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader),
            thumbImgs = thumbImgs ?: throw Util.missingProperty("thumbImgs", "thumb_imgs", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
            upvote = upvote ?: throw Util.missingProperty("upvote", "upvote", reader),
            userID = userID ?: throw Util.missingProperty("userID", "UserID", reader),
            userName = userName ?: throw Util.missingProperty("userName", "UserName", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommentListData?,
    ) {
        // A null can't be written directly. Wrapping this adapter with nullSafe() writes a JSON
        // null instead of reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member is written, in the same order as options, so output from this method
        // carries all eighteen names that fromJson requires.
        writer.beginObject()
        writer.name("AddTime")
        intAdapter.toJson(writer, value_.addTime)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("Content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("digest")
        intAdapter.toJson(writer, value_.digest)
        writer.name("ID")
        stringAdapter.toJson(writer, value_.iD)
        writer.name("imgs")
        listAdapter.toJson(writer, value_.imgs)
        writer.name("is_media")
        intAdapter.toJson(writer, value_.isMedia)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("NewsID")
        stringAdapter.toJson(writer, value_.newsID)
        writer.name("reply")
        listAdapter.toJson(writer, value_.reply)
        writer.name("reply_num")
        intAdapter.toJson(writer, value_.replyNum)
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("thumb_imgs")
        listAdapter.toJson(writer, value_.thumbImgs)
        writer.name("update_time")
        intAdapter.toJson(writer, value_.updateTime)
        writer.name("upvote")
        intAdapter.toJson(writer, value_.upvote)
        writer.name("UserID")
        stringAdapter.toJson(writer, value_.userID)
        writer.name("UserName")
        stringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }
}
