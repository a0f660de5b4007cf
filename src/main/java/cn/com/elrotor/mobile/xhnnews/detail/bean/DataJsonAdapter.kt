/*
 * Reads and writes the news detail Data object as JSON, mapping each snake_case key to a Data
 * property. Each value goes to a typed adapter fetched once from the Moshi passed in. fromJson
 * walks the object's keys in any order, keeps the last value seen for a key and ignores unknown
 * keys. toJson writes all fifty keys back in the fixed order of options. Both sides use the same
 * names, so a Data written here reads back with the same fields, except that numbers inside the
 * untyped lists return as Double.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All nested adapters are requested in the property initializers, so building this adapter also
 * resolves the adapters for Ad, TujiForRmt, Video, Media, Topic and Theme.
 */
class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {

  /**
   * Each name's index here is its case in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "can_comment",
      "can_support", "class_id", "class_name", "comment_number", "content_base64",
      "text_content_base64", "content_images", "description", "editor", "file", "h5_content",
      "css_type", "is_collect", "news_type", "picture_url", "publish_time", "pv", "share_desc",
      "share_img", "source", "support_number", "tid", "title", "url", "version",
      "wx_content_base64", "icon_like", "icon_liked", "huati", "ad", "editor_text", "tuji",
      "read_number", "read_string", "is_goushou", "channel_id", "channel_type", "channel_name",
      "content_audio", "content_video", "video", "is_media", "media", "is_topic", "topic",
      "is_theme", "theme", "tuji_info")

  /**
   * One nullable String adapter serves every string key, from author to tuji_info; the name passed
   * is only the property it was first looked up for.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "author")

  /**
   * Int's object type gives a boxed, nullable Integer, so a JSON null becomes null, where a
   * primitive adapter would throw.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType, emptySet(), "canComment")

  /**
   * Used for content_images, file, huati, content_audio and content_video. With element type Any,
   * Moshi yields its generic values, so a number 5 in such a list comes back as the Double 5.0 and
   * objects come back as maps.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "contentImages")

  /**
   * Only publish_time uses Long, so its values may exceed Int's 2,147,483,647.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
      Long::class.javaObjectType, emptySet(), "publishTime")

  /**
   * Reads the "ad" array into adList; the key and the property name differ.
   */
  private val listAdAdapter: JsonAdapter<List<Ad>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Ad::class.java), emptySet(), "adList")

  /**
   * The "tuji" key is a list of TujiForRmt objects, unlike tuji_info, which is a plain string.
   */
  private val listTujiForRmtAdapter: JsonAdapter<List<TujiForRmt>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, TujiForRmt::class.java), emptySet(), "tuji")

  /**
   * video, media, topic and theme each get their own adapter, while their is_ flags go through
   * intAdapter.
   */
  private val videoAdapter: JsonAdapter<Video?> = moshi.adapter(
      Video::class.java, emptySet(), "video")

  private val mediaAdapter: JsonAdapter<Media?> = moshi.adapter(
      Media::class.java, emptySet(), "media")

  private val topicAdapter: JsonAdapter<Topic?> = moshi.adapter(
      Topic::class.java, emptySet(), "topic")

  private val themeAdapter: JsonAdapter<Theme?> = moshi.adapter(
      Theme::class.java, emptySet(), "theme")

  /**
   * Capacity 26 fits the whole result: 21 chars of "GeneratedJsonAdapter(", 4 of "Data" and 1 of
   * ")".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')')
  }

  /**
   * Requires the reader to be at a JSON object, since beginObject throws otherwise. A value of the
   * wrong JSON type for its key also makes the reader throw, for example an object under
   * can_comment.
   */
  override fun fromJson(reader: JsonReader): Data {
    reader.beginObject()
    // One local per key, in options order; each starts null and is overwritten whenever its key is
    // read, so with a duplicate key the later value wins.
    var author: String? = null
    var canComment: Int? = null
    var canSupport: Int? = null
    var classId: String? = null
    var className: String? = null
    var commentNumber: Int? = null
    var contentBase64: String? = null
    var textContentBase64: String? = null
    var contentImages: List<Any>? = null
    var description: String? = null
    var editor: String? = null
    var file: List<Any>? = null
    var h5Content: String? = null
    var cssType: Int? = null
    var isCollect: Int? = null
    var newsType: Int? = null
    var pictureUrl: String? = null
    var publishTime: Long? = null
    var pv: String? = null
    var shareDesc: String? = null
    var shareImg: String? = null
    var source: String? = null
    var supportNumber: Int? = null
    var tid: String? = null
    var title: String? = null
    var url: String? = null
    var version: String? = null
    var wxContentBase64: String? = null
    var iconLike: String? = null
    var iconLiked: String? = null
    var huati: List<Any>? = null
    var adList: List<Ad>? = null
    var editorText: String? = null
    var tuji: List<TujiForRmt>? = null
    var readNumber: Int? = null
    var readString: String? = null
    var isGoushou: Int? = null
    var channelId: String? = null
    var channelType: String? = null
    var channelName: String? = null
    var contentAudio: List<Any>? = null
    var contentVideo: List<Any>? = null
    var video: Video? = null
    var is_media: Int? = null
    var media: Media? = null
    var is_topic: Int? = null
    var topic: Topic? = null
    var is_theme: Int? = null
    var theme: Theme? = null
    var tuji_info: String? = null
    // hasNext turns false at the closing brace, so an empty object leaves every local null.
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns its index, or returns -1
      // without consuming the name, which is why the -1 branch calls skipName.
      when (reader.selectName(options)) {
        0 -> author = stringAdapter.fromJson(reader)
        1 -> canComment = intAdapter.fromJson(reader)
        2 -> canSupport = intAdapter.fromJson(reader)
        3 -> classId = stringAdapter.fromJson(reader)
        4 -> className = stringAdapter.fromJson(reader)
        5 -> commentNumber = intAdapter.fromJson(reader)
        6 -> contentBase64 = stringAdapter.fromJson(reader)
        7 -> textContentBase64 = stringAdapter.fromJson(reader)
        8 -> contentImages = listOfAnyAdapter.fromJson(reader)
        9 -> description = stringAdapter.fromJson(reader)
        10 -> editor = stringAdapter.fromJson(reader)
        11 -> file = listOfAnyAdapter.fromJson(reader)
        12 -> h5Content = stringAdapter.fromJson(reader)
        13 -> cssType = intAdapter.fromJson(reader)
        14 -> isCollect = intAdapter.fromJson(reader)
        15 -> newsType = intAdapter.fromJson(reader)
        16 -> pictureUrl = stringAdapter.fromJson(reader)
        17 -> publishTime = longAdapter.fromJson(reader)
        18 -> pv = stringAdapter.fromJson(reader)
        19 -> shareDesc = stringAdapter.fromJson(reader)
        20 -> shareImg = stringAdapter.fromJson(reader)
        21 -> source = stringAdapter.fromJson(reader)
        22 -> supportNumber = intAdapter.fromJson(reader)
        23 -> tid = stringAdapter.fromJson(reader)
        24 -> title = stringAdapter.fromJson(reader)
        25 -> url = stringAdapter.fromJson(reader)
        26 -> version = stringAdapter.fromJson(reader)
        27 -> wxContentBase64 = stringAdapter.fromJson(reader)
        28 -> iconLike = stringAdapter.fromJson(reader)
        29 -> iconLiked = stringAdapter.fromJson(reader)
        30 -> huati = listOfAnyAdapter.fromJson(reader)
        // The JSON name "ad" lands in adList; renaming either side must keep this case and the
        // write under "ad" in step.
        31 -> adList = listAdAdapter.fromJson(reader)
        32 -> editorText = stringAdapter.fromJson(reader)
        // Index 33 is the list "tuji"; index 49 further down is the string "tuji_info".
        33 -> tuji = listTujiForRmtAdapter.fromJson(reader)
        34 -> readNumber = intAdapter.fromJson(reader)
        35 -> readString = stringAdapter.fromJson(reader)
        36 -> isGoushou = intAdapter.fromJson(reader)
        37 -> channelId = stringAdapter.fromJson(reader)
        38 -> channelType = stringAdapter.fromJson(reader)
        39 -> channelName = stringAdapter.fromJson(reader)
        40 -> contentAudio = listOfAnyAdapter.fromJson(reader)
        41 -> contentVideo = listOfAnyAdapter.fromJson(reader)
        42 -> video = videoAdapter.fromJson(reader)
        // The is_media, is_topic and is_theme flags keep their JSON names as property names,
        // unlike the camelCase fields above.
        43 -> is_media = intAdapter.fromJson(reader)
        44 -> media = mediaAdapter.fromJson(reader)
        45 -> is_topic = intAdapter.fromJson(reader)
        46 -> topic = topicAdapter.fromJson(reader)
        47 -> is_theme = intAdapter.fromJson(reader)
        48 -> theme = themeAdapter.fromJson(reader)
        49 -> tuji_info = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested objects or arrays, so an unknown
          // key never leaves the reader mid-value.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader after this object for any enclosing
    // adapter.
    reader.endObject()
    // A key that never appeared stays null.
    return Data(
        author = author,
        canComment = canComment,
        canSupport = canSupport,
        classId = classId,
        className = className,
        commentNumber = commentNumber,
        contentBase64 = contentBase64,
        textContentBase64 = textContentBase64,
        contentImages = contentImages,
        description = description,
        editor = editor,
        file = file,
        h5Content = h5Content,
        cssType = cssType,
        isCollect = isCollect,
        newsType = newsType,
        pictureUrl = pictureUrl,
        publishTime = publishTime,
        pv = pv,
        shareDesc = shareDesc,
        shareImg = shareImg,
        source = source,
        supportNumber = supportNumber,
        tid = tid,
        title = title,
        url = url,
        version = version,
        wxContentBase64 = wxContentBase64,
        iconLike = iconLike,
        iconLiked = iconLiked,
        huati = huati,
        adList = adList,
        editorText = editorText,
        tuji = tuji,
        readNumber = readNumber,
        readString = readString,
        isGoushou = isGoushou,
        channelId = channelId,
        channelType = channelType,
        channelName = channelName,
        contentAudio = contentAudio,
        contentVideo = contentVideo,
        video = video,
        is_media = is_media,
        media = media,
        is_topic = is_topic,
        topic = topic,
        is_theme = is_theme,
        theme = theme,
        tuji_info = tuji_info
    )
  }

  /**
   * Every key is written, even when its property is null; each nullable adapter then writes a
   * null, and whether that key appears in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order here matches options, so the output names are the ones fromJson recognises.
    writer.beginObject()
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("can_comment")
    intAdapter.toJson(writer, value.canComment)
    writer.name("can_support")
    intAdapter.toJson(writer, value.canSupport)
    writer.name("class_id")
    stringAdapter.toJson(writer, value.classId)
    writer.name("class_name")
    stringAdapter.toJson(writer, value.className)
    writer.name("comment_number")
    intAdapter.toJson(writer, value.commentNumber)
    writer.name("content_base64")
    stringAdapter.toJson(writer, value.contentBase64)
    writer.name("text_content_base64")
    stringAdapter.toJson(writer, value.textContentBase64)
    writer.name("content_images")
    listOfAnyAdapter.toJson(writer, value.contentImages)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("editor")
    stringAdapter.toJson(writer, value.editor)
    writer.name("file")
    listOfAnyAdapter.toJson(writer, value.file)
    writer.name("h5_content")
    stringAdapter.toJson(writer, value.h5Content)
    writer.name("css_type")
    intAdapter.toJson(writer, value.cssType)
    writer.name("is_collect")
    intAdapter.toJson(writer, value.isCollect)
    writer.name("news_type")
    intAdapter.toJson(writer, value.newsType)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value.pictureUrl)
    writer.name("publish_time")
    longAdapter.toJson(writer, value.publishTime)
    writer.name("pv")
    stringAdapter.toJson(writer, value.pv)
    writer.name("share_desc")
    stringAdapter.toJson(writer, value.shareDesc)
    writer.name("share_img")
    stringAdapter.toJson(writer, value.shareImg)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("support_number")
    intAdapter.toJson(writer, value.supportNumber)
    writer.name("tid")
    stringAdapter.toJson(writer, value.tid)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("wx_content_base64")
    stringAdapter.toJson(writer, value.wxContentBase64)
    writer.name("icon_like")
    stringAdapter.toJson(writer, value.iconLike)
    writer.name("icon_liked")
    stringAdapter.toJson(writer, value.iconLiked)
    writer.name("huati")
    listOfAnyAdapter.toJson(writer, value.huati)
    // adList is written back under "ad", mirroring case 31 in fromJson.
    writer.name("ad")
    listAdAdapter.toJson(writer, value.adList)
    writer.name("editor_text")
    stringAdapter.toJson(writer, value.editorText)
    // tuji goes out through the list adapter and tuji_info below through the string adapter,
    // matching their read types.
    writer.name("tuji")
    listTujiForRmtAdapter.toJson(writer, value.tuji)
    writer.name("read_number")
    intAdapter.toJson(writer, value.readNumber)
    writer.name("read_string")
    stringAdapter.toJson(writer, value.readString)
    writer.name("is_goushou")
    intAdapter.toJson(writer, value.isGoushou)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value.channelId)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value.channelType)
    writer.name("channel_name")
    stringAdapter.toJson(writer, value.channelName)
    writer.name("content_audio")
    listOfAnyAdapter.toJson(writer, value.contentAudio)
    writer.name("content_video")
    listOfAnyAdapter.toJson(writer, value.contentVideo)
    writer.name("video")
    videoAdapter.toJson(writer, value.video)
    writer.name("is_media")
    intAdapter.toJson(writer, value.is_media)
    writer.name("media")
    mediaAdapter.toJson(writer, value.media)
    writer.name("is_topic")
    intAdapter.toJson(writer, value.is_topic)
    writer.name("topic")
    topicAdapter.toJson(writer, value.topic)
    writer.name("is_theme")
    intAdapter.toJson(writer, value.is_theme)
    writer.name("theme")
    themeAdapter.toJson(writer, value.theme)
    writer.name("tuji_info")
    stringAdapter.toJson(writer, value.tuji_info)
    writer.endObject()
  }
}

