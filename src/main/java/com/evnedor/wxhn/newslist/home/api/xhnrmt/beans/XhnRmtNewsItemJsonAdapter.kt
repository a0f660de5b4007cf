/*
 * Reads and writes one news item as a JSON object, mapping each snake_case key to a constructor
 * argument of XhnRmtNewsItem. The constructor asks Moshi once for one delegate adapter per value
 * type, and fromJson and toJson reuse those delegates for every item. fromJson finds each key's
 * case by its index in the options table, so the list of names and the numbered cases must stay in
 * step. toJson writes the same keys in the same order. Nested items under "data" go back through
 * Moshi to an adapter for XhnRmtNewsItem, so items nest as deeply as the JSON does.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.evnedor.wxhn.newslist.home.views.theme.ThemeContentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Keeps no state between calls: the options table and the delegate adapters are fixed in the
 * constructor, and each read or write works only on its own locals and the given reader or writer.
 */
class XhnRmtNewsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<XhnRmtNewsItem>() {

  /**
   * Each name's index here is its case in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_tag", "class_icon",
      "class_id", "class_name", "source", "comment_number", "description", "content", "live",
      "news_type", "picture_url", "publish_time", "pushtime", "read_number", "content_base64",
      "short_video", "support_number", "media_id", "tid", "title", "keyword", "title_tag", "topic",
      "ui_type", "url", "video", "tuji", "data", "thumb_pictures", "jump_data", "editor_text",
      "collection", "collection_id", "collection_title", "collection_url", "is_media", "tag_type",
      "is_goushou", "media", "is_more", "more_url", "can_support", "can_comment", "icon_like",
      "icon_liked", "theme")

  /**
   * One String adapter serves every string key. The third argument only names a property for
   * Moshi's lookup and error messages, so "adTag" here says nothing about the other string keys
   * that share this adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "adTag")

  /**
   * The nested object under "live" is read and written whole by whatever adapter Moshi has for
   * Live.
   */
  private val liveAdapter: JsonAdapter<Live?> = moshi.adapter(
      Live::class.java, emptySet(), "live")

  /**
   * Asks for the boxed Long type so that the result can be null. A value that is not a whole
   * number within Long's range makes the read throw, and that aborts the whole item.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
      Long::class.javaObjectType, emptySet(), "publishTime")

  /**
   * Elements typed as Any come back as Moshi's plain JSON types (maps, lists, strings, booleans
   * and Doubles), so a number 3 in short_video is held as 3.0.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "shortVideo")

  private val titleTagAdapter: JsonAdapter<TitleTag?> = moshi.adapter(
      TitleTag::class.java, emptySet(), "titleTag")

  private val topicAdapter: JsonAdapter<Topic?> = moshi.adapter(
      Topic::class.java, emptySet(), "topic")

  private val videoAdapter: JsonAdapter<Video?> = moshi.adapter(
      Video::class.java, emptySet(), "video")

  private val listTuJiAdapter: JsonAdapter<List<TuJi>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, TuJi::class.java), emptySet(), "tuji")

  /**
   * Adapter for the item's own type, used for the "data" list. Moshi resolves the self-reference,
   * so each nested item goes through fromJson again with its own fresh locals.
   */
  private val listXhnRmtNewsItemAdapter: JsonAdapter<List<XhnRmtNewsItem>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")

  private val listStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "thumbPictures")

  private val collectionAdapter: JsonAdapter<Collection?> = moshi.adapter(
      Collection::class.java, emptySet(), "collection")

  /**
   * Asks for the boxed Int type so that tag_type may be absent. A fractional or out-of-range
   * number makes the read throw.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType, emptySet(), "tagType")

  private val xinHuNanHaoRecommendItemAdapter: JsonAdapter<XinHuNanHaoRecommendItem?> = moshi.adapter(
      XinHuNanHaoRecommendItem::class.java, emptySet(), "media")

  private val themeContentDataAdapter: JsonAdapter<ThemeContentData?> = moshi.adapter(
      ThemeContentData::class.java, emptySet(), "theme")

  /**
   * The capacity 36 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 14 for "XhnRmtNewsItem" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("XhnRmtNewsItem").append(')')
  }

  /**
   * Expects the reader to be at the start of an object; anything else throws from beginObject.
   * Each key overwrites its local, so if a key appears twice, the last value wins.
   */
  override fun fromJson(reader: JsonReader): XhnRmtNewsItem {
    reader.beginObject()
    var adTag: String? = null
    var classIcon: String? = null
    var classId: String? = null
    var className: String? = null
    var source: String? = null
    var commentNumber: String? = null
    var description: String? = null
    var content: String? = null
    var live: Live? = null
    var newsType: String? = null
    var pictureUrl: String? = null
    var publishTime: Long? = null
    var pushtime: Long? = null
    var readNumber: String? = null
    var content_base64: String? = null
    var shortVideo: List<Any>? = null
    var supportNumber: String? = null
    var mediaId: String? = null
    var tid: String? = null
    var title: String? = null
    var keyword: String? = null
    var titleTag: TitleTag? = null
    var topic: Topic? = null
    var uiType: String? = null
    var url: String? = null
    var video: Video? = null
    var tuji: List<TuJi>? = null
    var data: List<XhnRmtNewsItem>? = null
    var thumbPictures: List<String>? = null
    var jumpData: String? = null
    var editorText: String? = null
    var collection: Collection? = null
    var collection_id: String? = null
    var collection_title: String? = null
    var collection_url: String? = null
    var is_media: String? = null
    var tagType: Int? = null
    // This local and is_more, more_url, can_support, can_comment, icon_like and icon_liked start
    // at "0" or "" instead of null. An item whose JSON lacks those keys still passes those strings
    // on. A key that is present replaces the start value with whatever the string adapter returns
    // for it.
    var is_goushou: String? = "0"
    var media: XinHuNanHaoRecommendItem? = null
    var is_more: String? = "0"
    var more_url: String? = ""
    var can_support: String? = "0"
    var can_comment: String? = "0"
    var icon_like: String? = ""
    var icon_liked: String? = ""
    var theme: ThemeContentData? = null
    // Runs once per key of this object only. Nested objects and lists are consumed whole by the
    // delegate adapters, so the reader is always back at a key here.
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 if the key is not there. For example,
      // "title" is at index 19, so its value goes to the case that sets title.
      when (reader.selectName(options)) {
        0 -> adTag = stringAdapter.fromJson(reader)
        1 -> classIcon = stringAdapter.fromJson(reader)
        2 -> classId = stringAdapter.fromJson(reader)
        3 -> className = stringAdapter.fromJson(reader)
        4 -> source = stringAdapter.fromJson(reader)
        5 -> commentNumber = stringAdapter.fromJson(reader)
        6 -> description = stringAdapter.fromJson(reader)
        7 -> content = stringAdapter.fromJson(reader)
        8 -> live = liveAdapter.fromJson(reader)
        9 -> newsType = stringAdapter.fromJson(reader)
        10 -> pictureUrl = stringAdapter.fromJson(reader)
        // publish_time and pushtime share longAdapter. Each is null when absent.
        11 -> publishTime = longAdapter.fromJson(reader)
        12 -> pushtime = longAdapter.fromJson(reader)
        13 -> readNumber = stringAdapter.fromJson(reader)
        14 -> content_base64 = stringAdapter.fromJson(reader)
        // The value is kept as a list of plain JSON values, with no typed mapping.
        15 -> shortVideo = listOfAnyAdapter.fromJson(reader)
        16 -> supportNumber = stringAdapter.fromJson(reader)
        17 -> mediaId = stringAdapter.fromJson(reader)
        18 -> tid = stringAdapter.fromJson(reader)
        19 -> title = stringAdapter.fromJson(reader)
        20 -> keyword = stringAdapter.fromJson(reader)
        21 -> titleTag = titleTagAdapter.fromJson(reader)
        22 -> topic = topicAdapter.fromJson(reader)
        23 -> uiType = stringAdapter.fromJson(reader)
        24 -> url = stringAdapter.fromJson(reader)
        25 -> video = videoAdapter.fromJson(reader)
        26 -> tuji = listTuJiAdapter.fromJson(reader)
        // Each element of "data" becomes a full XhnRmtNewsItem. An empty JSON array gives an empty
        // list, and an absent key leaves null.
        27 -> data = listXhnRmtNewsItemAdapter.fromJson(reader)
        28 -> thumbPictures = listStringAdapter.fromJson(reader)
        29 -> jumpData = stringAdapter.fromJson(reader)
        30 -> editorText = stringAdapter.fromJson(reader)
        31 -> collection = collectionAdapter.fromJson(reader)
        32 -> collection_id = stringAdapter.fromJson(reader)
        33 -> collection_title = stringAdapter.fromJson(reader)
        34 -> collection_url = stringAdapter.fromJson(reader)
        35 -> is_media = stringAdapter.fromJson(reader)
        36 -> tagType = intAdapter.fromJson(reader)
        37 -> is_goushou = stringAdapter.fromJson(reader)
        38 -> media = xinHuNanHaoRecommendItemAdapter.fromJson(reader)
        39 -> is_more = stringAdapter.fromJson(reader)
        40 -> more_url = stringAdapter.fromJson(reader)
        41 -> can_support = stringAdapter.fromJson(reader)
        42 -> can_comment = stringAdapter.fromJson(reader)
        43 -> icon_like = stringAdapter.fromJson(reader)
        44 -> icon_liked = stringAdapter.fromJson(reader)
        45 -> theme = themeContentDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name. Otherwise the next selectName would
          // meet a value where it expects a key, and the read would throw.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Without it, the reader would stay inside this object, and the
    // caller's next read (for example, the next element of an enclosing list) would fail.
    reader.endObject()
    // A key that never appeared keeps its default (null, or the constructor's default value).
    return XhnRmtNewsItem(
        adTag = adTag,
        classIcon = classIcon,
        classId = classId,
        className = className,
        source = source,
        commentNumber = commentNumber,
        description = description,
        content = content,
        live = live,
        newsType = newsType,
        pictureUrl = pictureUrl,
        publishTime = publishTime,
        pushtime = pushtime,
        readNumber = readNumber,
        content_base64 = content_base64,
        shortVideo = shortVideo,
        supportNumber = supportNumber,
        mediaId = mediaId,
        tid = tid,
        title = title,
        keyword = keyword,
        titleTag = titleTag,
        topic = topic,
        uiType = uiType,
        url = url,
        video = video,
        tuji = tuji,
        data = data,
        thumbPictures = thumbPictures,
        jumpData = jumpData,
        editorText = editorText,
        collection = collection,
        collection_id = collection_id,
        collection_title = collection_title,
        collection_url = collection_url,
        is_media = is_media,
        tagType = tagType,
        is_goushou = is_goushou,
        media = media,
        is_more = is_more,
        more_url = more_url,
        can_support = can_support,
        can_comment = can_comment,
        icon_like = icon_like,
        icon_liked = icon_liked,
        theme = theme
    )
  }

  /**
   * A null item throws rather than writing JSON null. A caller that needs null must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: XhnRmtNewsItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same order as the options table. For a null property,
    // Moshi's writer leaves out the name and value unless the writer has serializeNulls on, so an
    // output key may be missing even though its pair of lines runs.
    writer.beginObject()
    writer.name("ad_tag")
    stringAdapter.toJson(writer, value.adTag)
    writer.name("class_icon")
    stringAdapter.toJson(writer, value.classIcon)
    writer.name("class_id")
    stringAdapter.toJson(writer, value.classId)
    writer.name("class_name")
    stringAdapter.toJson(writer, value.className)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("comment_number")
    stringAdapter.toJson(writer, value.commentNumber)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("live")
    liveAdapter.toJson(writer, value.live)
    writer.name("news_type")
    stringAdapter.toJson(writer, value.newsType)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("publish_time")
    longAdapter.toJson(writer, value.publishTime)
    writer.name("pushtime")
    longAdapter.toJson(writer, value.pushtime)
    writer.name("read_number")
    stringAdapter.toJson(writer, value.readNumber)
    writer.name("content_base64")
    stringAdapter.toJson(writer, value.content_base64)
    writer.name("short_video")
    listOfAnyAdapter.toJson(writer, value.shortVideo)
    writer.name("support_number")
    stringAdapter.toJson(writer, value.supportNumber)
    writer.name("media_id")
    stringAdapter.toJson(writer, value.mediaId)
    writer.name("tid")
    stringAdapter.toJson(writer, value.tid)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("keyword")
    stringAdapter.toJson(writer, value.keyword)
    writer.name("title_tag")
    titleTagAdapter.toJson(writer, value.titleTag)
    writer.name("topic")
    topicAdapter.toJson(writer, value.topic)
    writer.name("ui_type")
    stringAdapter.toJson(writer, value.uiType)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("video")
    videoAdapter.toJson(writer, value.video)
    writer.name("tuji")
    listTuJiAdapter.toJson(writer, value.tuji)
    writer.name("data")
    // The nested items go through the recursive adapter, so each one is written with this same
    // method.
    listXhnRmtNewsItemAdapter.toJson(writer, value.data)
    writer.name("thumb_pictures")
    listStringAdapter.toJson(writer, value.thumbPictures)
    writer.name("jump_data")
    stringAdapter.toJson(writer, value.jumpData)
    writer.name("editor_text")
    stringAdapter.toJson(writer, value.editorText)
    writer.name("collection")
    collectionAdapter.toJson(writer, value.collection)
    writer.name("collection_id")
    stringAdapter.toJson(writer, value.collection_id)
    writer.name("collection_title")
    stringAdapter.toJson(writer, value.collection_title)
    writer.name("collection_url")
    stringAdapter.toJson(writer, value.collection_url)
    writer.name("is_media")
    stringAdapter.toJson(writer, value.is_media)
    writer.name("tag_type")
    intAdapter.toJson(writer, value.tagType)
    writer.name("is_goushou")
    stringAdapter.toJson(writer, value.is_goushou)
    writer.name("media")
    xinHuNanHaoRecommendItemAdapter.toJson(writer, value.media)
    writer.name("is_more")
    stringAdapter.toJson(writer, value.is_more)
    writer.name("more_url")
    stringAdapter.toJson(writer, value.more_url)
    writer.name("can_support")
    stringAdapter.toJson(writer, value.can_support)
    writer.name("can_comment")
    stringAdapter.toJson(writer, value.can_comment)
    writer.name("icon_like")
    stringAdapter.toJson(writer, value.icon_like)
    writer.name("icon_liked")
    stringAdapter.toJson(writer, value.icon_liked)
    writer.name("theme")
    themeContentDataAdapter.toJson(writer, value.theme)
    // Closes the object opened above. Each name/value pair before it must be written in full for
    // the writer to accept the close.
    writer.endObject()
  }
}

