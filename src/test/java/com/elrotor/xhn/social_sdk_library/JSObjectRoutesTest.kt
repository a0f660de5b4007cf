/*
 * Checks the bridge calls that leave the web page for routed screens: the gallery, the code
 * scanner, the third-party bind page and the short-video recorder. The listed paths are routed to
 * RoutedPage, so nextRouted can read each route's extras from the Intent the application starts.
 * The activity is built without extras because only its bridge object is used.
 */
package com.elrotor.xhn.social_sdk_library

import android.Manifest
import android.content.Context
import android.content.Intent
import newsserver.NewsServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.RoutedPage
import testsupport.awaitUntil
import testsupport.fromPage
import testsupport.routeToTestPage
import testsupport.startNewsServer

/**
 * Routes the bridge opens without a context go through the Application ARouter started with,
 * so they are checked in a class of one test (each class runs in its own JVM).
 */
@RunWith(RobolectricTestRunner::class)
class JSObjectRoutesTest {
    private lateinit var server: NewsServer
    private lateinit var page: WebPageActivity
    private val js get() = page.jsObject

    @Before fun open() {
        server = startNewsServer()
        page = Robolectric.buildActivity(WebPageActivity::class.java).setup().get()
    }

    @After fun stop() = server.stop()

    @Test
    fun routesOpenTheirPages() {
        // Registers the four paths used below; each one is expected to land on RoutedPage.
        routeToTestPage("/xhnnews/gallery", "/scan/activity", "/user/third_login", "/plvideo/record")
        fromPage { js.openPhotoFromNative("""{"index":1,"photos":["a.jpg","b.jpg"]}""") }
        val gallery = nextRouted()
        assertEquals(1, gallery.getIntExtra("point", -1))
        // The page's index becomes the point extra, and its photos become the imgs array in the
        // same order.
        assertArrayEquals(arrayOf("a.jpg", "b.jpg"), gallery.getCharSequenceArrayExtra("imgs"))
        fromPage { js.scanCode() }
        assertTrue(nextRouted().getBooleanExtra("isJS", false))
        fromPage { js.openThirdPartBindPage() }
        // The bind page is started for a result from the activity itself, so it is read from the
        // page's shadow, not the application's.
        assertEquals(1011, shadowOf(page).nextStartedActivityForResult.requestCode)

        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fromPage { js.recordShortVideo("""{"file_name":"clip","max_duration":15,"short_video_watermark":"${server.url()}files/skin.png"}""") }
        val record = nextRouted()
        // max_duration is given in seconds and arrives in milliseconds, so 15 becomes 15000;
        // upload_scene is set by the bridge, not by the page's JSON.
        assertEquals(listOf(15000, "clip", "langduzhe"), listOf(record.getIntExtra("record_config_max_duration", 0),
            record.getStringExtra("file_name"), record.getStringExtra("upload_scene")))
        val settings = page.getSharedPreferences("xhn_settings", Context.MODE_PRIVATE)
        awaitUntil { settings.getString("short_video_watermark", "")!!.isNotEmpty() } // the watermark is kept as PNG
    }

    /**
     * Polls the application's started activities until one appears, captures it through also, and
     * fails unless it went to RoutedPage; each call consumes one started activity, so the calls
     * must follow the routes in order.
     */
    private fun nextRouted(): Intent {
        var intent: Intent? = null
        awaitUntil { shadowOf(page.application).nextStartedActivity?.also { intent = it } != null }
        assertEquals(RoutedPage::class.java.name, intent!!.component!!.className)
        return intent!!
    }
}
