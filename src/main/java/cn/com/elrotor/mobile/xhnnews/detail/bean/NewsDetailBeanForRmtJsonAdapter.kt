/*
 * Converts NewsDetailBeanForRmt to and from JSON with Moshi. fromJson reads each key of one object
 * into a local, builds the bean from data alone, and then copies the other fields in apply, so
 * keys missing from the input leave the bean's own initial values in place. toJson writes the same
 * six keys back in a fixed order. It uses three delegate adapters that the constructor builds once
 * from the shared Moshi instance.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsDetailBeanForRmtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsDetailBeanForRmt>() {

  /**
   * This order fixes the indices selectName returns, so it must match the when branches in
   * fromJson. "statecode" (index 3) and "state_code" (index 5) fill two separate properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "error_id", "message",
      "statecode", "request_time", "state_code")

  private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

  /**
   * One Int adapter serves error_id, statecode and state_code alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Capacity 42 is the exact length of "GeneratedJsonAdapter(" (21), the 20-character type name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NewsDetailBeanForRmt").append(')')
  }

  override fun fromJson(reader: JsonReader): NewsDetailBeanForRmt {
    reader.beginObject()
    var data: Data? = null
    var errorId: Int? = null
    var message: String? = null
    // The Set flags tell an absent key from an explicit JSON null, since both leave the local
    // null.
    var messageSet: Boolean = false
    var oldStateCode: Int? = null
    var requestTime: String? = null
    var requestTimeSet: Boolean = false
    var stateCode: Int? = null
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their values, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data = dataAdapter.fromJson(reader)
        1 -> {
          // A null error_id throws an exception naming both the property and the JSON key; it does
          // not fall back to the bean's value.
          errorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID", "error_id",
              reader)
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
          messageSet = true
        }
        3 -> {
          oldStateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldStateCode",
              "statecode", reader)
        }
        4 -> {
          requestTime = stringAdapter.fromJson(reader)
          requestTimeSet = true
        }
        5 -> {
          stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "state_code",
              reader)
        }
      }
    }
    reader.endObject()
    return NewsDetailBeanForRmt(
        data = data
    ).apply {
        // The Elvis operator keeps the constructed value when the key never appeared.
        this.errorID = errorId ?: this.errorID
        // Only here can a present null replace the initial message. An absent key leaves it
        // unchanged.
        if (messageSet) {
            this.message = message
        }
        this.oldStateCode = oldStateCode ?: this.oldStateCode
        if (requestTimeSet) {
            this.requestTime = requestTime
        }
        this.stateCode = stateCode ?: this.stateCode
    }
  }

  override fun toJson(writer: JsonWriter, value: NewsDetailBeanForRmt?) {
    // Writing a null bean throws; callers must wrap this adapter with nullSafe() for nullable
    // values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("error_id")
    intAdapter.toJson(writer, value.errorID)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("statecode")
    intAdapter.toJson(writer, value.oldStateCode)
    writer.name("request_time")
    stringAdapter.toJson(writer, value.requestTime)
    writer.name("state_code")
    intAdapter.toJson(writer, value.stateCode)
    writer.endObject()
  }
}
