/*
 * One Robolectric test sends three news JSON strings through BenShiPinService.navigateByNewsJson
 * and checks which page each opens. The first branch goes through a route redirected to a test
 * page, and the others start activities directly. opened reads each started Intent, so every step
 * is checked before the next navigation.
 */
package com.example.benshipin

import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService
import com.elrotor.xhn.social_sdk_library.WebPageActivity
import com.example.benshipin.activity.BenDetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.RoutedPage
import testsupport.opened
import testsupport.routeToTestPage

/**
 * navigateByNewsJson opens each branch's route or screen. Its routes navigate without a context, so
 * ARouter starts them from the Application it was started with: the one of a class's first test.
 */
@RunWith(RobolectricTestRunner::class)
class BenNewsJsonNavigationTest {
    @Test
    fun newsJsonOpensTheCompilationTheWebPageOrTheLocalDetail() {
        // The !! fails the test at once if no implementation is registered.
        val service = VocServiceLoader.load(BenShiPinService::class.java)!!
        // Redirects the compilation route to RoutedPage, so its Intent can be read like any other
        // page's.
        routeToTestPage("/video/ben/compilation")
        // a topic video of a personal page: the compilation, with the topic written into the params
        assertNull(service.navigateByNewsJson("""{"ID":"v2","ClassID":"video","ShowType":"video","benType":3,"is_video_topic":1,"topic_id":7,"topic_title":"Riverside"}"""))
        val topic = JSONObject(opened(RoutedPage::class.java).getStringExtra("benVideoParams")!!)
        // JSONObject.getString turns the numeric topic_id 7 into "7". The single-item videoList
        // shows that only the tapped video is passed.
        assertEquals(listOf("v2", "7", "Riverside", true, 1), listOf(topic.getString("videoId"), topic.getString("topicId"),
            topic.getString("topicTitle"), topic.getBoolean("fromPersonal"), topic.getJSONArray("videoList").length()))

        // a live video: the web page with the item's url
        service.navigateByNewsJson("""{"ID":"v3","ShowType":"video","Statusdirect":1,"Url":"https://example.com/live/v3"}""")
        assertEquals("https://example.com/live/v3", opened(WebPageActivity::class.java).getStringExtra("url"))

        // a media account's video: the local detail, started from the Application
        service.navigateByNewsJson("""{"ID":"v4","ShowType":"video","is_media":1,"media":{"name":"Creator"}}""")
        // A media account's item opens the local detail with its own id in the params.
        assertEquals("v4", JSONObject(opened(BenDetailActivity::class.java).getStringExtra("benVideoParams")!!).getString("videoId"))
    }
}
