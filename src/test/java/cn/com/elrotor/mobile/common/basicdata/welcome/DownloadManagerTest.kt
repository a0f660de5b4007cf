/*
 * Downloads two welcome videos from the NewsServerRule server with DownloadManager and checks that
 * the cached copies match the served files. It also checks that deleting one cache removes its
 * file and clears its path while the other file stays. FileDownloader does its work in a bound
 * service, so the test creates that service and registers its binder for bindService.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.liulishuo.filedownloader.services.FileDownloadService
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo
import newsserver.NewsServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitUntil
import testsupport.NewsServerRule
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    companion object {
        @get:ClassRule @JvmStatic val news = NewsServerRule()
        private val server get() = news.server
    }

    @Test
    fun downloadsTheVideosReportsTheirPathsAndDeletesOne() {
        val one = server.url() + "files/welcome1.mp4"
        val two = server.url() + "files/welcome2.mp4"
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the host's part: bind FileDownloader's declared service as the OS would
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent())
        )
        DownloadManager.startDownload(app, arrayListOf(WelcomeVideo(one), WelcomeVideo(two)))
        // Downloads run in the background, so the test polls, with a limit of 20 instead of the
        // default, until both URLs map to a non-empty cached path.
        awaitUntil(20) { !DownloadManager.getCachedPath(one).isNullOrEmpty() && !DownloadManager.getCachedPath(two).isNullOrEmpty() }

        val first = File(DownloadManager.getCachedPath(one)!!)
        // The first copy is compared byte for byte with the file the server serves from its data
        // directory.
        assertEquals(File(NewsServer.DEFAULT_DATA.toFile(), "files/welcome1.mp4").readBytes().toList(), first.readBytes().toList())
        // The second copy is checked only by its length, 324 bytes.
        assertEquals(324L, File(DownloadManager.getCachedPath(two)!!).length())

        DownloadManager.deleteCache(one)
        assertFalse(first.exists())
        // After deleteCache, getCachedPath returns an empty string, not null, for the deleted URL.
        assertEquals("", DownloadManager.getCachedPath(one))
        assertEquals(true, File(DownloadManager.getCachedPath(two)!!).exists())
    }
}
