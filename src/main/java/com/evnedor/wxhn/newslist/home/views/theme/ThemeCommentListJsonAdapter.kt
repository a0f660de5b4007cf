/*
 * Reads and writes the JSON form of ThemeCommentList through Moshi. fromJson walks a single
 * object, matches each key against a fixed name table, and hands each value to either a shared Int
 * adapter or a list adapter taken from the same Moshi instance. It builds the result only after
 * the object closes. The four counters must be present and non-null; data may be null or missing.
 * toJson writes all five keys in one fixed order.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ThemeCommentListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThemeCommentList>() {
  /**
   * Each name's position in this table is the branch number used by the when in fromJson, so
   * reordering these strings without changing the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data",
      "last_page", "per_page", "total")

  /**
   * One Int adapter serves all four counters; the name argument only labels it in error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "currentPage")

  /**
   * Built from the parameterized type List<CommentListData>, so each element is read by Moshi's
   * adapter for CommentListData.
   */
  private val dataAdapter: JsonAdapter<List<CommentListData>> =
      moshi.adapter<List<CommentListData>>(Types.newParameterizedType(List::class.java,
      CommentListData::class.java), emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(ThemeCommentList)"

  override fun fromJson(reader: JsonReader): ThemeCommentList {
    // Values are held in nullable locals until the object closes; if a key repeats, the last value
    // wins.
    var currentPage: Int? = null
    var data: List<CommentListData>? = null
    var lastPage: Int? = null
    var perPage: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails here with unexpectedNull, while a key that is missing
        // entirely fails later with missingProperty.
        0 -> currentPage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currentPage", "current_page", reader)
        // No null check here, so a JSON null and a missing key both leave data null.
        1 -> data = this.dataAdapter.fromJson(reader)
        2 -> lastPage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
            "last_page", reader)
        3 -> perPage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
            "per_page", reader)
        4 -> total = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key, even
          // when the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"current_page":1,"last_page":3,"per_page":10} with no total throws
    // missingProperty for total at this point.
    return ThemeCommentList(
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
            reader),
        data = data,
        lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
        perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThemeCommentList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this order whatever order they had when read.
    writer.beginObject()
    writer.name("current_page")
    this.intAdapter.toJson(writer, value_.currentPage)
    writer.name("data")
    this.dataAdapter.toJson(writer, value_.data)
    writer.name("last_page")
    this.intAdapter.toJson(writer, value_.lastPage)
    writer.name("per_page")
    this.intAdapter.toJson(writer, value_.perPage)
    writer.name("total")
    this.intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
