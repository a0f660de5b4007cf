/*
 * Converts Topic to and from JSON with Moshi. The three string keys share one nullable String
 * adapter, and title_tag goes to the adapter Moshi supplies for TitleTag. Values are collected in
 * locals during one pass over the object and passed to the constructor together, so absent keys
 * and explicit nulls both become null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.TitleTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Topic>() {

  /**
   * The when branches in fromJson depend on this order; index 3 is title_tag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "url", "title_tag")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val titleTagAdapter: JsonAdapter<TitleTag?> = moshi.adapter(TitleTag::class.java, emptySet(),
      "title_tag")

  /**
   * 27 covers "GeneratedJsonAdapter(" (21), "Topic" (5) and ")".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Topic").append(')')
  }

  override fun fromJson(reader: JsonReader): Topic {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var url: String? = null
    var titleTag: TitleTag? = null
    while (reader.hasNext()) {
      // Unknown keys are skipped with their values, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        3 -> titleTag = titleTagAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Topic(
        id = id,
        title = title,
        url = url,
        title_tag = titleTag
    )
  }

  override fun toJson(writer: JsonWriter, value: Topic?) {
    // A null Topic throws instead of being written as null; nullSafe() is needed for nullable
    // values.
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
    writer.name("title_tag")
    titleTagAdapter.toJson(writer, value.title_tag)
    writer.endObject()
  }
}
