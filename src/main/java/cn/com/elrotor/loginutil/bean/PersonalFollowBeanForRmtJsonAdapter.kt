/*
 * Reads and writes PersonalFollowBeanForRmt as a JSON object with six keys, matched by their
 * position in options. fromJson collects each key into a local, then builds the object from data
 * alone. It copies the other fields over only when their key appeared, so absent keys keep the
 * class's own defaults. toJson writes all six keys in a fixed order through the nested adapters.
 * The three Int fields reject JSON null, while the String fields accept it.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalFollowBeanForRmtJsonAdapter(moshi: Moshi) :
  JsonAdapter<PersonalFollowBeanForRmt>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "error_id", "message",
      "statecode", "request_time", "state_code")

  private val followAdapter: JsonAdapter<PersonalFollow> = moshi.adapter(PersonalFollow::class.java,
      emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PersonalFollowBeanForRmt").append(')') }

  override fun fromJson(reader: JsonReader): PersonalFollowBeanForRmt {
    reader.beginObject()
    var data: PersonalFollow? = null
    var message: String? = null
    var requestTime: String? = null
    var errorID: Int? = null
    var oldStateCode: Int? = null
    var stateCode: Int? = null
    // These flags separate a missing key from an explicit JSON null: both leave the local null,
    // but only the flag shows that the key was present and should overwrite the default.
    var message_set = false
    var request_time_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = followAdapter.fromJson(reader)
        1 -> errorID = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("errorID", "error_id", reader)
        2 -> {
            message = stringAdapter.fromJson(reader)
            message_set = true
        }
        3 -> oldStateCode = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("oldStateCode", "statecode", reader)
        4 -> {
            requestTime = stringAdapter.fromJson(reader)
            request_time_set = true
        }
        5 -> stateCode = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stateCode", "state_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = PersonalFollowBeanForRmt(
        data
    ).apply {
          // The Int locals can only be null when their key was absent, so the elvis keeps the
          // default; for example, a body without error_id leaves this.errorID as constructed.
          this.errorID = errorID ?: this.errorID
          if (message_set) {
              this.message = message
          }
          this.oldStateCode = oldStateCode ?: this.oldStateCode
          if (request_time_set) {
              this.requestTime = requestTime
          }
          this.stateCode = stateCode ?: this.stateCode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: PersonalFollowBeanForRmt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    followAdapter.toJson(writer, value.data)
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
