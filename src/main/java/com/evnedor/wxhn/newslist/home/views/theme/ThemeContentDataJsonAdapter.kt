/*
 * Reads and writes the JSON form of ThemeContentData through Moshi. fromJson walks one object,
 * picks a field for each key by its index in a name table, and delegates each value to a String,
 * Int, ThemeComment or news-list adapter from the same Moshi instance. The constructor is called
 * only after the object closes. Every field except news must be present and non-null, or reading
 * throws. toJson writes all six keys in a fixed order.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ThemeContentDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThemeContentData>() {
  /**
   * Each string's index must match its branch in fromJson's when; adding a key means adding both a
   * name here and a branch there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article_num", "comment", "id",
      "news", "picture", "title")

  /**
   * A single String adapter is shared by articleNum, picture and title; the name only labels
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "articleNum")

  /**
   * Reading the nested comment object is left entirely to whatever adapter Moshi supplies for
   * ThemeComment.
   */
  private val commentAdapter: JsonAdapter<ThemeComment> =
      moshi.adapter<ThemeComment>(ThemeComment::class.java, emptySet(), "comment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val newsAdapter: JsonAdapter<List<XhnRmtNewsItem>> =
      moshi.adapter<List<XhnRmtNewsItem>>(Types.newParameterizedType(List::class.java,
      XhnRmtNewsItem::class.java), emptySet(), "news")

  override fun toString(): String = "GeneratedJsonAdapter(ThemeContentData)"

  /**
   * Each local stays null until its key is seen; a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): ThemeContentData {
    var articleNum: String? = null
    var comment: ThemeComment? = null
    var id: Int? = null
    var news: List<XhnRmtNewsItem>? = null
    var picture: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null for article_num fails at once, naming both the Kotlin property and the
        // JSON key.
        0 -> articleNum = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articleNum", "article_num", reader)
        1 -> comment = this.commentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("comment", "comment", reader)
        2 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // news alone has no null guard, so a null or absent list is accepted.
        3 -> news = this.newsAdapter.fromJson(reader)
        4 -> picture = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
            "picture", reader)
        5 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the whole value of an unknown key, nested structures included, lets the
          // loop continue at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only id, title and picture fails here with missingProperty
    // for articleNum, the first required field checked.
    return ThemeContentData(
        articleNum = articleNum ?: throw Util.missingProperty("articleNum", "article_num", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        news = news,
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThemeContentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has six keys in this order, whatever order the input had.
    writer.beginObject()
    writer.name("article_num")
    this.stringAdapter.toJson(writer, value_.articleNum)
    writer.name("comment")
    this.commentAdapter.toJson(writer, value_.comment)
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("news")
    this.newsAdapter.toJson(writer, value_.news)
    writer.name("picture")
    this.stringAdapter.toJson(writer, value_.picture)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
