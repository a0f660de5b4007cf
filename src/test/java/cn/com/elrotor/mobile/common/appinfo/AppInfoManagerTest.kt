/*
 * Checks that launching SplashActivity starts the app info load and that, once points are enabled,
 * today's sign-in and the user's points are fetched as well. The NewsServerRule server supplies a
 * points page under files/, isPoints 1, a streak of 3 and 120 points.
 */
package cn.com.elrotor.mobile.common.appinfo

import cn.com.elrotor.composebase.splashactivity.SplashActivity
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.UserPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil
import testsupport.NewsServerRule

@RunWith(RobolectricTestRunner::class)
class AppInfoManagerTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
        private val server get() = news.server
    }

    @Test
    fun comingToTheForegroundLoadsAppInfoAndThenThePoints() {
        // Before any activity has started, points are reported as disabled.
        assertEquals(false, AppInfoManager.isPointsEnabled())
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the app comes to the foreground
        awaitUntil { AppInfoManager.isPointsEnabled() && TodaySign.data != null && UserPointsInfo.data != null }
        assertEquals(server.url() + "files/points.html", AppInfoManager.pointsUrl)
        assertEquals(1, AppInfoManager.data.isPoints)
        // The server's numbers are compared as Double values, 3.0 here and 120.0 below.
        assertEquals(3.0, (TodaySign.data!!["data"] as Map<*, *>)["streak"])
        assertTrue((UserPointsInfo.data!!["data"] as Map<*, *>)["points"] == 120.0)
    }
}
