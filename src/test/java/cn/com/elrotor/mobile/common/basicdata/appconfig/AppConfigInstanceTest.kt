/*
 * Exercises AppConfigInstance against the NewsServerRule server. The first test waits for the
 * startup load, reloads, and expects configState to rise by one and one AppConfigFinishEvent on
 * RxBus. It then reads the organisation name, refresh titles and header URL from the config, and
 * the huodong popups through NewsModel. The second test reloads with app id 999 and expects a
 * negative status.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig

import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.model.NewsModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil
import testsupport.NewsServerRule

@RunWith(RobolectricTestRunner::class)
class AppConfigInstanceTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
        private val server get() = news.server
    }

    @Test
    fun theConfigComesFromTheServerAndItsPopupsAreKept() {
        awaitUntil { AppConfigInstance.appConfigStatus.value.toInt() == 1 } // the load the app starts with is in
        // The TestObserver subscribes before load, so the finish event of this reload is counted.
        val finished = RxBus.getInstance().toObservable(AppConfigFinishEvent::class.java).test()
        val before = AppConfigInstance.configState
        AppConfigInstance.load()
        // configState is expected to rise by exactly one for this reload, with exactly one finish
        // event.
        awaitUntil { AppConfigInstance.configState == before + 1 && finished.valueCount() == 1 }

        val data = AppConfigInstance.getAppConfig()!!
        assertEquals("Hunan", data.orgName)
        assertEquals(listOf("Fresh news for you", "Updated just now"), data.refreshBg!!.map { it.title })
        assertEquals(server.url() + "files/header.png", data.newsTopBg!!.bgAndroid)

        // loadHuodong is called only after the reload has finished, so it reads the popups kept
        // from this config.
        val huodong = NewsModel(ApplicationProvider.getApplicationContext()).loadHuodong()
        assertEquals("Spring festival", huodong.big.router.title)
        assertEquals("1", huodong.big.isAlert)
        assertEquals("8", huodong.small.ID)
    }

    @Test
    fun anUnknownAppLeavesTheStatusNegative() {
        // A load that first reaches status 1 shows that the later negative status comes from the
        // app id change.
        AppConfigInstance.load()
        awaitUntil { AppConfigInstance.appConfigStatus.value.toInt() == 1 }
        // With sAppId changed before the next load, the server gets an app id it does not know.
        BaseApplication.sAppId = "999"
        AppConfigInstance.load()
        awaitUntil { AppConfigInstance.appConfigStatus.value.toInt() < 0 }
        assertTrue(AppConfigInstance.appConfigStatus.value.toInt() < 0)
    }
}
