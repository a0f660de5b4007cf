/*
 * Reads and writes ThemeComment as a JSON object with one required member, list, whose contents
 * are handled by the ThemeCommentList adapter obtained from the supplied Moshi. fromJson skips
 * every other key and throws if list is absent or null. toJson writes only that key and rejects a
 * null value unless the adapter is wrapped with nullSafe().
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThemeCommentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ThemeComment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listAdapter: JsonAdapter<ThemeCommentList> =
        moshi.adapter(ThemeCommentList::class.java, emptySet(), "list")

    /**
     * 34 is the label's exact length: 21 for the prefix, 12 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(ThemeComment)") }

    override fun fromJson(reader: JsonReader): ThemeComment {
        var list: ThemeCommentList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so sibling
                    // keys beside list are ignored.
                    reader.skipValue()
                }

                0 ->
                    list =
                        listAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("list", "list", reader)

                else -> Unit // Unknown value, ignore it.
            }
        }
        reader.endObject()
        // Given {} with no list member, this throws missingProperty naming list.
        return ThemeComment(
            list = list ?: throw Util.missingProperty("list", "list", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ThemeComment?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
