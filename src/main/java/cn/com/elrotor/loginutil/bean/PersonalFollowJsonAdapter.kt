/*
 * Reads and writes PersonalFollow as a JSON object with the keys total, totalpages and data.
 * fromJson walks the object once, matching each key against prebuilt options and handing each
 * value to a nested adapter obtained from the Moshi instance at construction. toJson always writes
 * all three keys in that fixed order, including null values.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PersonalFollowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalFollow>() {

  /**
   * Each name's index here is its case in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "totalpages", "data")

  /**
   * One nullable adapter serves both total and totalpages, so a JSON null in either key reads as
   * null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "total")

  private val listPersonalFollowDataAdapter: JsonAdapter<List<PersonalFollowData>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, PersonalFollowData::class.java), emptySet(), "data")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PersonalFollow").append(')')
  }

  override fun fromJson(reader: JsonReader): PersonalFollow {
    reader.beginObject()
    var total: String? = null
    var totalpages: String? = null
    var data: List<PersonalFollowData>? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed. A key that
      // appears twice keeps the later value.
      when (reader.selectName(options)) {
        0 -> total = stringAdapter.fromJson(reader)
        1 -> totalpages = stringAdapter.fromJson(reader)
        2 -> data = listPersonalFollowDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the key, and skipValue drops its whole value,
          // nested objects and arrays included.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object.
    reader.endObject()
    // A key that never appeared stays null.
    return PersonalFollow(
        total = total,
        totalpages = totalpages,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: PersonalFollow?) {
    if (value == null) {
      // A null value is rejected rather than written as JSON null. Wrapping the adapter with
      // nullSafe() lets it write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    stringAdapter.toJson(writer, value.total)
    writer.name("totalpages")
    stringAdapter.toJson(writer, value.totalpages)
    writer.name("data")
    listPersonalFollowDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}

