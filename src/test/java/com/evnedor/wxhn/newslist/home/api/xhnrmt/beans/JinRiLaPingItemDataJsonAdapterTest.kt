/*
 * A Moshi adapter for a list of JinRiLaPingItemData reads two comments, writes them back and reads
 * them again. The first comment carries a nested news object and an unknown extra key, and the
 * second has neither news nor a score. The final equality needs every field to survive the round
 * trip.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JinRiLaPingItemDataJsonAdapterTest {
    /**
     * addLast puts the reflection factory after Moshi's built-in adapters, so strings, numbers and
     * lists still use the built-ins.
     */
    private val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        .adapter<List<JinRiLaPingItemData>>(Types.newParameterizedType(List::class.java, JinRiLaPingItemData::class.java))

    @Test
    fun readsTwoCommentsWithTheirNewsAndWritesThemBack() {
        // The unknown "extra" key is skipped, since Moshi's reflection adapter ignores names it
        // has no property for.
        val items = adapter.fromJson(
            """[{"news":{"tid":"n1","title":"Bridge opens","publish_time":1765800000000,"thumb_pictures":["a.jpg","b.jpg"]},
                 "ID":"1","UserName":"Li","Content":"Great","score":4,"extra":{"x":1}},
                {"ID":"2","UserName":"Wang","Content":"Late","score":null}]"""
        )!!
        assertEquals(listOf("Li", "Wang"), items.map { it.UserName })
        assertEquals(listOf("a.jpg", "b.jpg"), items[0].data!!.thumbPictures)
        assertEquals(4, items[0].score)
        assertNull(items[1].score)
        // An absent news object leaves data null, the same as the explicit null score.
        assertNull(items[1].data)
        assertEquals(items, adapter.fromJson(adapter.toJson(items)))
    }
}
