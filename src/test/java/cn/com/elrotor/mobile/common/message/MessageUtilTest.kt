/*
 * Checks that MessageUtil.sendMessage routes each message type to its page through ARouter. Before
 * each test the six paths are registered under their groups, xhnmessage and xiangwen, as empty
 * Activity subclasses, so the started intent names a class the test can recognise. The first
 * argument picks the page and the fourth becomes the needLogin extra. For type 3 the last argument
 * chooses between the list page, which needs the second argument as its id, and the message page.
 */
package cn.com.elrotor.mobile.common.message

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitUntil

@RunWith(RobolectricTestRunner::class)
class MessageUtilTest {
    // Stand in for the message pages, which belong to other modules.
    class SupportPage : Activity()
    class CommentPage : Activity()
    class SystemPage : Activity()
    class TougaoPage : Activity()
    class XiangWenList : Activity()
    class XiangWenMessage : Activity()

    /**
     * The group of each path is its first segment, which routes() uses to filter the paths for
     * each group.
     */
    private val pages = mapOf(
        "/xhnmessage/my_support" to SupportPage::class.java, "/xhnmessage/my_comment" to CommentPage::class.java,
        "/xhnmessage/sys_message" to SystemPage::class.java, "/xhnmessage/tougao" to TougaoPage::class.java,
        "/xiangwen/list" to XiangWenList::class.java, "/xiangwen/message" to XiangWenMessage::class.java
    )

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun routes() {
        for (group in listOf("xhnmessage", "xiangwen")) {
            // Each group gets a loader that fills the atlas with only that group's paths, as
            // ACTIVITY RouteMeta entries with priority -1 and extra 0.
            ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
                pages.filterKeys { it.startsWith("/$group/") }.forEach { (path, page) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, page, path, group, null, -1, 0)
                }
            })
        }
    }

    /** The next page opened, checked to be [page]. */
    private fun opened(page: Class<out Activity>): Intent {
        var intent: Intent? = null
        // Navigation may start the activity later, so the application's started-activity queue is
        // polled until an intent appears.
        awaitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(page.name, intent!!.component!!.className)
        return intent!!
    }

    @Test
    fun eachMessageTypeOpensItsPage() {
        // Type 1 opens the support page, sendMessage returns true, and needLogin carries the
        // fourth argument, "1".
        assertTrue(MessageUtil.sendMessage("1", "", "", "1", false))
        assertEquals("1", opened(SupportPage::class.java).getStringExtra("needLogin"))
        // Type 2 goes to the comment page and type 5 to the system page.
        MessageUtil.sendMessage("2", "", "", "0", false)
        assertEquals("0", opened(CommentPage::class.java).getStringExtra("needLogin"))
        MessageUtil.sendMessage("5", "", "", "0", false)
        opened(SystemPage::class.java)
        // Type 9 opens the tougao page and passes the title and the type itself as messageTypeId.
        MessageUtil.sendMessage("9", "", "Your story", "1", false)
        val tougao = opened(TougaoPage::class.java)
        assertEquals(listOf("Your story", "9"), listOf(tougao.getStringExtra("title"), tougao.getStringExtra("messageTypeId")))

        // With type 3 and the last argument true, the list page opens with id 42; with it false,
        // the message page opens instead.
        assertTrue(MessageUtil.sendMessage("3", "42", "", "1", true))
        assertEquals("42", opened(XiangWenList::class.java).getStringExtra("id"))
        assertTrue(MessageUtil.sendMessage("3", "42", "", "0", false))
        assertEquals("0", opened(XiangWenMessage::class.java).getStringExtra("needLogin"))
        assertFalse(MessageUtil.sendMessage("3", "", "", "1", true)) // no list without an id
    }
}
