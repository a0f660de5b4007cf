/*
 * Round-trips NewsDetailBeanForRmt through Moshi with the reflection-based Kotlin adapter. It
 * checks nested article fields, the envelope's state codes, and how absent, unknown and null keys
 * are handled.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NewsDetailBeanForRmtJsonAdapterTest {
    /**
     * addLast places the Kotlin reflection factory after Moshi's built-in adapters, which still
     * handle primitives, strings and collections.
     */
    private val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        .adapter(NewsDetailBeanForRmt::class.java)

    @Test
    fun readsTheArticleAndEnvelopeAndWritesThemBack() {
        // The unknown key is skipped, while "statecode" and "state_code" land in two different
        // properties, as checked below.
        val bean = adapter.fromJson(
            """{"data":{"title":"Flood relief","publish_time":1765800000000,"comment_number":3,
            "tuji":[{"id":"1","picture_url":"http://x/1.jpg","title":"a","content":"c1"},
                    {"id":"2","picture_url":"http://x/2.jpg","title":"b","content":"c2"}],
            "topic":{"id":"t9","title":"Rivers","title_tag":{"text":"Hot","bg_colors":["#FF0000","#00FF00"],"text_color":"#FFFFFF"}},
            "theme":{"id":"th","title":"Theme","article_num":"12"},"unknown":[1,2]},
            "message":null,"statecode":200,"request_time":"2026-12-15","state_code":1}"""
        )!!
        val data = bean.data!!
        assertEquals(1765800000000L, data.publishTime)
        assertEquals(listOf("c1", "c2"), data.tuji!!.map { it.content })
        assertEquals(listOf("#FF0000", "#00FF00"), data.topic!!.title_tag!!.bgColors)
        assertEquals("12", data.theme!!.article_num)
        assertEquals(0, bean.errorID) // absent: the default stays
        assertNull(bean.message)
        assertEquals(200, bean.oldStateCode)
        assertEquals(1, bean.stateCode)

        // Writing and reading again must give equal data and the same three codes, with the absent
        // errorID coming back as 0.
        val again = adapter.fromJson(adapter.toJson(bean))!!
        assertEquals(data, again.data)
        assertEquals(listOf(0, 200, 1), listOf(again.errorID, again.oldStateCode, again.stateCode))
        assertEquals("2026-12-15", again.requestTime)
    }

    @Test(expected = JsonDataException::class)
    fun explicitNullStateCodeIsRejected() {
        adapter.fromJson("""{"data":null,"state_code":null}""")
    }
}
