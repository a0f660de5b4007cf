/*
 * Reads and writes one TujiForRmt, an object of four string keys, as found in the tuji lists of
 * Data. fromJson accepts the keys in any order, skips unknown ones and leaves missing ones null.
 * toJson writes all four back in options order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TujiForRmtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TujiForRmt>() {

  /**
   * Each name's index here is its case in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "picture_url", "title",
      "content")

  /**
   * All four keys share this one nullable String adapter, so a JSON null gives null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "id")

  /**
   * Capacity 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "TujiForRmt" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TujiForRmt").append(')')
  }

  override fun fromJson(reader: JsonReader): TujiForRmt {
    reader.beginObject()
    var id: String? = null
    var pictureUrl: String? = null
    var title: String? = null
    var content: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        // picture_url is the only key whose property name differs: pictureUrl.
        1 -> pictureUrl = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> content = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared stays null.
    return TujiForRmt(
        id = id,
        pictureUrl = pictureUrl,
        title = title,
        content = content
    )
  }

  /**
   * Every key is written even when its value is null, subject to the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: TujiForRmt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}

