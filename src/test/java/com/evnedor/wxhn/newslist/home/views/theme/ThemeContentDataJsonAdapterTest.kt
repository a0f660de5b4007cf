/*
 * Moshi's reflection adapter is checked on ThemeContentData: a full theme with two comments and
 * two news items reads, writes back and reads again equal. A second test drops one required key
 * and expects the read to fail. The comment helper builds every comment field, so only the removed
 * key can be missing.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ThemeContentDataJsonAdapterTest {
    private val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        .adapter(ThemeContentData::class.java)

    /**
     * Each comment includes all its keys, with id and user interpolated. UserID becomes "u" + id,
     * for example uc1.
     */
    private fun comment(id: String, user: String) = """{"AddTime":1765800000,"address":"Changsha","avatar":"a.png",
        "Content":"says $id","digest":0,"ID":"$id","imgs":[],"is_media":0,"location":"","NewsID":"n1","reply":[],
        "reply_num":0,"score":5,"thumb_imgs":[],"update_time":1765800001,"upvote":2,"UserID":"u$id","UserName":"$user"}"""

    /**
     * The first news item has a title tag, and the second sets is_goushou to an explicit null.
     */
    private val theme = """{"article_num":"2","id":9,"picture":"p.jpg","title":"Spring",
        "comment":{"list":{"current_page":1,"last_page":1,"per_page":20,"total":2,
            "data":[${comment("c1", "Li")},${comment("c2", "Wang")}]}},
        "news":[{"tid":"n1","title":"First","title_tag":{"text":"Top","bg_colors":["#FF0000"],"text_color":"#FFFFFF"}},
                {"tid":"n2","title":"Second","is_goushou":null}]}"""

    @Test
    fun readsCommentsAndNewsAndWritesThemBack() {
        val data = adapter.fromJson(theme)!!
        assertEquals(listOf("Li", "Wang"), data.comment.list.data!!.map { it.userName })
        assertEquals(listOf("n1", "n2"), data.news!!.map { it.tid })
        assertEquals("Top", data.news!![0].titleTag!!.text)
        assertEquals("0", data.news!![0].is_goushou) // absent: the declared default
        assertNull(data.news!![1].is_goushou) // explicit null
        // serializeNulls writes is_goushou as null instead of leaving it out. Left out, it would
        // read back as the default "0" and the equality would fail.
        assertEquals(data, adapter.fromJson(adapter.serializeNulls().toJson(data)))
    }

    @Test(expected = JsonDataException::class)
    fun aMissingRequiredFieldIsRejected() {
        // Without picture, a required property has no value, and KotlinJsonAdapter throws
        // JsonDataException.
        adapter.fromJson(theme.replace("\"picture\":\"p.jpg\",", ""))
    }
}
