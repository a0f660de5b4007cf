/*
 * Robolectric tests call each BenShiPinService navigation, rebuild the target activity from the
 * Intent that navigation started, and check what that screen shows. videoItem turns news JSON into
 * a VideoViewModel the same way the list does, for the navigations that take items. The
 * submit-screen tests wait for the channel list, which loads from the news server the rule
 * provides, or check the failure status when that server is down.
 */
package com.example.benshipin

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService
import cn.com.elrotor.mobile.video.VideoPlayer
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.video.VideoView
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.example.benshipin.activity.BenDetailActivity
import com.example.benshipin.benke.activitys.BenKePersonalActivity
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.NewsServerRule
import testsupport.awaitUntil
import testsupport.opened
import testsupport.startNewsServer

/** The Ben video service (found through VocServiceLoader): each navigation opens its screen or route with its extras. */
@RunWith(RobolectricTestRunner::class)
class BenShiPinServiceTest {
    @get:Rule val server = NewsServerRule()

    /**
     * Looked up on every access, so it always returns the current test's Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val service get() = VocServiceLoader.load(BenShiPinService::class.java)!!

    /** What the program's screens pass: an Activity. */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Gson reads one item, News_list and the converter build its view model, and the cast throws
     * ClassCastException if the converter makes another kind.
     */
    private fun videoItem(json: String) =
        NewsListConverterUtil.convertNewsList(News_list.parseNewsList(listOf(GsonUtils.fromLocalJson(json, NewsListBean.NewsItem::class.java))))[0] as VideoViewModel

    @Test
    fun personalPageById() {
        service.openPersonalPage(caller, "edu1")
        // The page's title shows the id passed in.
        val page = Robolectric.buildActivity(BenKePersonalActivity::class.java, opened(BenKePersonalActivity::class.java)).setup().get()
        assertEquals("edu1", page.requireViewById<TextView>(R.id.ben_personal_title).text.toString())
    }

    @Test
    fun personalPageByMediaItemCarriesTheItemThroughAParcel() {
        val item = videoItem("""{"ID":"v1","Title":"Creator's clip","ShowType":"video","is_media":1,"media":{"name":"Creator"}}""")
        service.openPersonalPageWithMedia(caller, "{\"videoId\":\"v1\"}", item)
        val intent = opened(BenKePersonalActivity::class.java)
        // Writes the Intent to a Parcel, rewinds it to position 0 and reads it back. The extras,
        // including the item, must survive marshalling as they would between processes.
        val travelled = Parcel.obtain().run { intent.writeToParcel(this, 0); setDataPosition(0); Intent.CREATOR.createFromParcel(this) }
        assertEquals("{\"videoId\":\"v1\"}", travelled.getStringExtra("benVideoParams"))
        val page = Robolectric.buildActivity(BenKePersonalActivity::class.java, travelled).setup().get()
        // Built from the parcelled Intent, the page titles itself from the item's Title.
        assertEquals("Creator's clip", page.requireViewById<TextView>(R.id.ben_personal_title).text.toString())
    }

    @Test
    fun detailListsTheVideosAndPlaysTheOneAtItsIndex() {
        // The query suffix gives each video a distinct url, so playingUrl shows which one plays.
        val videos = listOf("a", "b").map { id ->
            videoItem("""{"ID":"$id","Title":"Video $id","ClassID":"video","ShowType":"video","video":"${server.server.url()}files/welcome1.mp4?$id"}""")
        }
        // The index is the string "1", which selects the second video, b.
        val params = BenVideoDetailParams().apply { setIndex("1"); setVideoList(ArrayList(videos)) }
        service.openVideoDetail(app, GsonUtils.toJson(params))
        val detail = Robolectric.buildActivity(BenDetailActivity::class.java, opened(BenDetailActivity::class.java)).setup().get()
        // The cast throws if the list holds anything other than VideoView rows.
        val rows = detail.requireViewById<LinearLayout>(R.id.ben_video_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) as VideoView } }
        assertEquals(listOf("Video a", "Video b"), rows.map { it.titleView.text.toString() })
        assertEquals(server.server.url() + "files/welcome1.mp4?b", VideoPlayer.getInstance().playingUrl)
    }

    @Test
    fun malformedNewsJsonThrowsAndOpensNothing() {
        // Gson rejects the missing value with JsonSyntaxException.
        assertThrows(JsonSyntaxException::class.java) { service.navigateByNewsJson("""{"ID":"v5","ShowType":}""") }
        // nextStartedActivity is null, so the failed parse started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun submitScreen(): BenWitnessSubmitActivity {
        service.openWitnessSubmit(caller)
        // Opens the submit screen from the caller Activity and builds it from the started Intent.
        return Robolectric.buildActivity(BenWitnessSubmitActivity::class.java, opened(BenWitnessSubmitActivity::class.java)).setup().get()
    }

    @Test
    fun submitScreenListsTheServersChannels() {
        val screen = submitScreen()
        val list = screen.requireViewById<LinearLayout>(R.id.ben_channel_list)
        // The channels load asynchronously, so the test waits for the first row before reading
        // them.
        awaitUntil { list.childCount > 0 }
        assertEquals(listOf("身边事", "城事", "美食", "旅行"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun submitScreenReportsAFailureWhenTheServerIsDown() {
        // With the server down before the screen opens, the channel request fails.
        startNewsServer().stop()
        val screen = submitScreen()
        val status = screen.requireViewById<TextView>(R.id.ben_submit_status)
        // The status text gets the failure prefix and the list stays empty.
        awaitUntil { status.text.startsWith("加载失败：") }
        assertEquals(0, screen.requireViewById<LinearLayout>(R.id.ben_channel_list).childCount)
    }
}
