/*
 * Converts Theme to and from JSON with Moshi. It reads the six keys of one object into locals and
 * passes them to the constructor in a single call. Every field goes through the same nullable
 * String adapter, so a missing key and a JSON null both give null. toJson writes all six keys back
 * in a fixed order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThemeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Theme>() {

  /**
   * selectName returns indices 0 to 5 in this order, so the when branches in fromJson must follow
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "url", "picture",
      "description", "article_num")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * 27 is the length of "GeneratedJsonAdapter(" (21), "Theme" (5) and ")".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Theme").append(')')
  }

  override fun fromJson(reader: JsonReader): Theme {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var url: String? = null
    var picture: String? = null
    var description: String? = null
    var articleNum: String? = null
    while (reader.hasNext()) {
      // Keys not in options are skipped with their values, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        3 -> picture = stringAdapter.fromJson(reader)
        4 -> description = stringAdapter.fromJson(reader)
        5 -> articleNum = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Theme(
        id = id,
        title = title,
        url = url,
        picture = picture,
        description = description,
        article_num = articleNum
    )
  }

  override fun toJson(writer: JsonWriter, value: Theme?) {
    // A null Theme throws instead of being written as null; nullSafe() handles nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("picture")
    stringAdapter.toJson(writer, value.picture)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("article_num")
    stringAdapter.toJson(writer, value.article_num)
    writer.endObject()
  }
}
