/*
 * Writes the wenzheng column's data as a JSON file in a temporary folder, starts a NewsServer on
 * that folder, and opens the fragment provided at the wenzheng route. The server's url goes into
 * the ServerConfig property while the fields are initialised, before any request is made. The test
 * then rewrites the file and posts XZZRefreshEvent, which shows that the list loads from the
 * server again.
 */
package com.evnedor.wxhn.newslist

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.ZhengWuRouter
import cn.com.elrotor.mobile.common.router.zhengwu.WenZhengFragmentService
import cn.com.elrotor.mobile.common.rxbusevent.XZZRefreshEvent
import cn.com.elrotor.mobile.network.ServerConfig
import com.evnedor.wxhn.newslist.willremove.wenzheng.WenZhengNewsListFragment
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil
import java.io.File
import java.nio.file.Files

/** The wenzheng list, provided at its route: at most five rows; XZZRefreshEvent loads it again. */
@RunWith(RobolectricTestRunner::class)
class WenZhengNewsListTest {
    private val data = Files.createTempDirectory("newsdata").toFile()
    private val server = NewsServer(data.toPath()).start().also { System.setProperty(ServerConfig.PROPERTY, it.url()) }

    @After fun stop() = server.stop()

    @Test
    fun showsFiveRowsAndRefreshesOnEvent() {
        // Seven items, wz1 to wz7, each with an ID and a Title, are joined into one JSON array.
        val items = (1..7).joinToString(",") { """{"ID":"wz$it","Title":"Question $it"}""" }
        File(data, "news").mkdirs()
        File(data, "news/wenzheng.json").writeText("[$items]")
        val service = RouteServiceManager.provide(WenZhengFragmentService::class.java, ZhengWuRouter.WENZHENG_FRAGMENT)
        val list = service.getFragment(ApplicationProvider.getApplicationContext()) as WenZhengNewsListFragment
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        awaitUntil { list.adapter.dataList.size == 7 }
        // dataList holds all seven items, but the adapter shows only five.
        assertEquals(5, list.adapter.itemCount)

        // The file is replaced while the server runs, and the reload must see the new content.
        File(data, "news/wenzheng.json").writeText("""[{"ID":"wz9","Title":"New question"},{"ID":"wz8","Title":"Older question"}]""")
        RxBus.getInstance().post(XZZRefreshEvent())
        awaitUntil { list.adapter.dataList.size == 2 }
        assertEquals(listOf("wz9", "wz8"), list.adapter.dataList.map { it.newsId })
        // Two items are under the limit of five, so every item is shown.
        assertEquals(2, list.adapter.itemCount)
    }
}
