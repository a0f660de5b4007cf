/*
 * Asks AiChatActivity a question whose answer is a single news item, then follows each clickable
 * part of that answer to the activity it starts. routeToTestPage sends the detail route to
 * RoutedPage, so the row's click can be read as an intent. opened() takes each started intent in
 * turn from the application's shadow, so the checks follow the clicks in order.
 */
package cn.com.elrotor.mobile.xhnnews.aichat

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.elrotor.xhn.social_sdk_library.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.NewsServerRule
import testsupport.RoutedPage
import testsupport.awaitUntil
import testsupport.besideTextField
import testsupport.click
import testsupport.clickText
import testsupport.composeTexts
import testsupport.descendants
import testsupport.isClickable
import testsupport.nodeWithText
import testsupport.routeToTestPage
import testsupport.typeText

/** A news answer as rows: a row opens the item through its route, the picture and "查看更多" their pages. */
@RunWith(RobolectricTestRunner::class)
class AiNewsComposableTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
    }

    /**
     * Polls until an activity has been started and returns that intent. Each call consumes one
     * started activity, so calls must match the clicks one for one.
     */
    private fun opened(): Intent {
        var intent: Intent? = null
        awaitUntil { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun aNewsAnswerShowsItsRowsThatOpenTheItem() {
        routeToTestPage("/xhnnews/detail")
        val activity = Robolectric.buildActivity(AiChatActivity::class.java).setup().get()
        typeText(activity, "橘子洲烟花")
        click(besideTextField(activity, 1))
        awaitUntil { "相关新闻" in composeTexts(activity) }
        assertTrue(composeTexts(activity).containsAll(listOf("为你找到 1 条与“橘子洲烟花”相关的新闻", "橘子洲周六晚放烟花，湘江两岸迎客", "文旅", "查看更多")))

        clickText(activity, "橘子洲周六晚放烟花，湘江两岸迎客")
        opened().let {
            assertEquals(RoutedPage::class.java.name, it.component!!.className)
            // The row opens the item by its news id, 104 here.
            assertEquals("104", it.getStringExtra("newsID"))
        }

        var row = nodeWithText(activity, "橘子洲周六晚放烟花，湘江两岸迎客")
        // The text node itself is not clickable, so the loop climbs to the row that is.
        while (!row.isClickable()) row = row.parent!!
        // drop(1) skips the row itself, leaving the first clickable node inside it, the picture,
        // which opens the page of item 104.
        click(descendants(row).drop(1).first { it.isClickable() })
        opened().let {
            assertEquals(WebPageActivity::class.java.name, it.component!!.className)
            assertEquals(news.server.url() + "pages/news.html?id=104", it.getStringExtra("url"))
        }

        clickText(activity, "查看更多")
        // 查看更多 opens the news page with a keyword query string rather than an item id.
        assertEquals(news.server.url() + "pages/news.html?keyword=%E6%A9%98%E5%AD%90%E6%B4%B2%E7%83%9F%E8%8A%B1", opened().getStringExtra("url"))
    }
}
