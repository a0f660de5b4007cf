/*
 * Opens AiChatActivity through Robolectric with native graphics against a news server shared by
 * the whole class, and checks its Compose screen. It covers the agent's suggested questions and
 * switches, answers, link questions, the clear and send buttons, failure without a server, and the
 * voice button. The screen is read through testsupport helpers over Compose semantics nodes, and
 * state is also checked on activity.viewModel. open() waits for the title 湘小新 before any test
 * acts. ask() types a question and clicks the node one place after the text field, the button that
 * both sends and stops.
 */
package cn.com.elrotor.mobile.xhnnews.aichat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.network.ServerConfig
import cn.com.elrotor.speech.asr.AsrUtils
import com.elrotor.xhn.social_sdk_library.WebPageActivity
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.NewsServerRule
import testsupport.awaitUntil
import testsupport.besideTextField
import testsupport.click
import testsupport.clickText
import testsupport.composeNodes
import testsupport.composeTexts
import testsupport.isClickable
import testsupport.nodeWithText
import testsupport.text
import testsupport.touch
import testsupport.typeText
import java.time.Duration

/** Nothing in the program opens AiChatActivity (no route, no caller): the tests start it by its intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiChatActivityTest {
    companion object {
        /**
         * As a ClassRule, one server starts before the first test of the class and serves every
         * test until the last.
         */
        @get:ClassRule @JvmStatic val news = NewsServerRule()
    }

    /**
     * Lets Compose finish what the test started: a frame it asked for and the looper reset drops
     * before the next test would leave Compose's main dispatcher waiting for good.
     */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(): AiChatActivity {
        val activity = Robolectric.buildActivity(AiChatActivity::class.java).setup().get()
        awaitUntil { "湘小新" in composeTexts(activity) }
        return activity
    }

    private fun ask(activity: AiChatActivity, question: String) {
        typeText(activity, question)
        click(besideTextField(activity, 1))
    }

    @Test
    fun opensWithTheAgentItsQuestionsAndTheConfiguredSwitches() {
        // The switches come from the app config, so the test waits until its status reaches 1
        // before opening the screen.
        awaitUntil { AppConfigInstance.appConfigStatus.value == 1 }
        val activity = open()
        val shown = composeTexts(activity)
        assertTrue(shown.containsAll(listOf("我是你的新闻助手，问我今天的新鲜事吧。", "猜你想问",
            "橘子洲烟花什么时候放？", "长沙地铁有新线路吗？", "张家界旅游人多吗？", "湘江边有什么新变化？", "看看今日要闻", "新闻首页")))
        assertFalse("高考报名时间" in shown)
        assertTrue("深度思考" in shown)
        assertFalse("联网搜索" in shown)

        // Each press of 换一换 swaps the question set. The first press shows the second set, which
        // has 高考报名时间 and lacks the first set's questions; the second press brings the first set
        // back.
        clickText(activity, "换一换")
        awaitUntil { "高考报名时间" in composeTexts(activity) }
        assertTrue("人工智能大会在哪里开？" in composeTexts(activity))
        assertFalse("橘子洲烟花什么时候放？" in composeTexts(activity))
        clickText(activity, "换一换")
        awaitUntil { "橘子洲烟花什么时候放？" in composeTexts(activity) }

        clickText(activity, "深度思考")
        assertTrue(activity.viewModel.isDeepThink)
    }

    @Test
    fun aQuestionGetsTheAnswerComputedFromIt() {
        val activity = open()
        ask(activity, "长沙天气")
        awaitUntil { "为你找到 3 条与“长沙天气”相关的新闻" in composeTexts(activity) }
        val first = composeTexts(activity)
        // indexOf gives -1 for a missing row, so the check below needs the first row found and all
        // three rows in the listed order.
        val rows = listOf("长沙今起三天有雨，气温降至8度", "长沙地铁6号线东延段开通", "人工智能大会在长沙开幕").map { first.indexOf(it) }
        assertTrue("长沙天气" in first)
        assertTrue(rows[0] in 0 until rows[1] && rows[1] < rows[2])

        ask(activity, "宇宙飞船")
        awaitUntil { "没有找到与“宇宙飞船”相关的新闻，换个说法试试吧。" in composeTexts(activity) }
        // Two questions, one with results and one without, leave two entries in messages, and
        // loading is over after the second answer.
        assertEquals(2, activity.viewModel.messages.size)
        assertFalse(activity.viewModel.isLoading.value)
    }

    @Test
    fun aLinkQuestionOpensItsLinkAndAnyOtherIsAsked() {
        val activity = open()
        clickText(activity, "看看今日要闻")
        // A question that is a link starts WebPageActivity with the news page instead of being
        // asked, so messages stay empty.
        val page = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, page.component!!.className)
        assertEquals(news.server.url() + "pages/news.html", page.getStringExtra("url"))
        assertTrue(activity.viewModel.messages.isEmpty())

        clickText(activity, "湘江边有什么新变化？")
        awaitUntil { "橘子洲周六晚放烟花，湘江两岸迎客" in composeTexts(activity) }
    }

    @Test
    fun anEmptyQuestionIsNotAsked() {
        val activity = open()
        // Sending with nothing typed must add no message and start no loading.
        click(besideTextField(activity, 1))
        // The agent's third card has no question: it is asked as "".
        click(composeNodes(activity).first { it.isClickable() && it.text() == "" })
        assertTrue(activity.viewModel.messages.isEmpty())
        assertFalse(activity.viewModel.isLoading.value)
    }

    @Test
    fun theClearIconStopsRecordingAndEmptiesTheMessages() {
        val activity = open()
        ask(activity, "高铁")
        awaitUntil { "湘江新区高铁新线路年底通车" in composeTexts(activity) }
        // Recording is started by hand so that the clear icon, the second clickable node, can be
        // seen to stop it.
        AsrUtils.startListening()
        click(composeNodes(activity).filter { it.isClickable() }[1])
        awaitUntil { "高铁" !in composeTexts(activity) }
        assertTrue(activity.viewModel.messages.isEmpty())
        assertFalse(AsrUtils.isListening())
    }

    @Test
    fun theSendButtonStopsTheAnswerBeingGenerated() {
        val activity = open()
        ask(activity, "张家界")
        // Loading is true right after sending, and the same button pressed while loading ends it
        // at once.
        assertTrue(activity.viewModel.isLoading.value)
        click(besideTextField(activity, 1))
        assertFalse(activity.viewModel.isLoading.value)
        // The pause gives a late answer time to arrive, so its absence below shows the stopped
        // answer was dropped.
        Thread.sleep(500)
        awaitUntil { "已停止生成" in composeTexts(activity) }
        assertFalse("张家界冬季旅游人气回升" in composeTexts(activity))
    }

    @Test
    fun withoutTheServerTheQuestionFails() {
        // The previous value is restored in finally, so later tests still reach the shared server.
        val server = System.getProperty(ServerConfig.PROPERTY)
        // A server started and at once stopped yields a URL on a port where nothing listens, so
        // the question's request fails.
        System.setProperty(ServerConfig.PROPERTY, NewsServer(NewsServer.DEFAULT_DATA).start().also { it.stop() }.url())
        try {
            val activity = Robolectric.buildActivity(AiChatActivity::class.java).setup().get()
            ask(activity, "长沙")
            awaitUntil { "回答失败，请稍后再试" in composeTexts(activity) }
            // After the failure the agent stays null.
            assertEquals(null, activity.viewModel.agent.value)
        } finally {
            System.setProperty(ServerConfig.PROPERTY, server)
        }
    }

    /** Pixels of the title's area that are drawn in its dark colour. */
    private fun titlePixels(activity: AiChatActivity): Int {
        // The whole window is drawn into an ARGB bitmap. Within the title's bounds, a pixel counts
        // as dark when its red channel is below 100.
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val bounds = nodeWithText(activity, "湘小新").boundsInWindow
        var dark = 0
        for (x in bounds.left.toInt() until bounds.right.toInt()) for (y in bounds.top.toInt() until bounds.bottom.toInt()) {
            if (android.graphics.Color.red(bitmap.getPixel(x, y)) < 100) dark++
        }
        return dark
    }

    @Test
    fun pressingTheVoiceButtonHidesTheChatAndListens() {
        val activity = open()
        assertTrue(titlePixels(activity) > 0)
        // The node one place before the text field switches the input to the hold-to-talk button.
        click(besideTextField(activity, -1))
        awaitUntil { "按住 说话" in composeTexts(activity) }
        val button = nodeWithText(activity, "按住 说话")
        touch(activity, button, MotionEvent.ACTION_DOWN)
        awaitUntil { "正在听，松开发送，上滑取消" in composeTexts(activity) }
        assertTrue(AsrUtils.isListening())
        // While listening, the chat is hidden, so no dark title pixels remain.
        assertEquals(0, titlePixels(activity))

        // Moving 400 pixels up from the press asks to cancel, and releasing there cancels:
        // listening stops and the title shows again.
        touch(activity, button, MotionEvent.ACTION_MOVE, dy = -400f)
        awaitUntil { "松开手指，取消发送" in composeTexts(activity) }
        touch(activity, button, MotionEvent.ACTION_UP, dy = -400f)
        awaitUntil { "按住 说话" in composeTexts(activity) }
        assertFalse(AsrUtils.isListening())
        assertTrue(titlePixels(activity) > 0)
    }
}
