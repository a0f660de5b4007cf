/*
 * Round-trips PersonalFollowBeanForRmt through a Moshi adapter that uses the reflective Kotlin
 * factory. The page fields and the envelope fields error_id, statecode and state_code are read,
 * written and read again with the same values, and an explicit null for error_id is rejected.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PersonalFollowBeanForRmtJsonAdapterTest {
    /**
     * addLast places the reflective Kotlin factory after Moshi's built-in adapters.
     */
    private val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        .adapter(PersonalFollowBeanForRmt::class.java)

    @Test
    fun readsThePageAndEnvelopeAndWritesThemBack() {
        val bean = adapter.fromJson(
            """{"data":{"total":"2","totalpages":"1","data":[{"uid":"7"},{"uid":"8"}]},
            "error_id":0,"message":"ok","statecode":1,"state_code":200}"""
        )!!
        assertEquals("2", bean.data!!.total)
        assertEquals(2, bean.data!!.data!!.size)
        assertEquals("ok", bean.message)
        assertNull(bean.requestTime) // absent
        // error_id 0, statecode 1 and state_code 200 land in errorID, oldStateCode and stateCode,
        // in that order.
        assertEquals(listOf(0, 1, 200), listOf(bean.errorID, bean.oldStateCode, bean.stateCode))

        val json = adapter.toJson(bean)
        val again = adapter.fromJson(json)!!
        assertEquals(listOf("2", "1"), listOf(again.data!!.total, again.data!!.totalpages))
        assertEquals(listOf(0, 1, 200), listOf(again.errorID, again.oldStateCode, again.stateCode))
    }

    @Test(expected = JsonDataException::class)
    fun explicitNullErrorIdIsRejected() {
        // A JSON null for error_id is expected to fail with JsonDataException rather than be read
        // as null.
        adapter.fromJson("""{"error_id":null}""")
    }
}
