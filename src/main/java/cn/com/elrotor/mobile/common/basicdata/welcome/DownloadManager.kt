/*
 * Downloads welcome-screen videos and remembers where each finished file was saved, keyed by its
 * URL in a private shared preferences file. startDownload queues only URLs that have no stored
 * path and downloads them one after another, with one automatic retry. The listener's completed
 * callback writes the URL-to-path entry. getCachedPath reads that entry, and deleteCache removes
 * it along with the file and its temporary file. A download that never completes leaves no entry,
 * so its URL is queued again on the next startDownload call.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome

import android.content.Context
import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.PreferenceFileUtil
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import java.io.File
import java.util.ArrayList

/**
 *
 * 启动页视频下载实现
 *
 */
class DownloadManager {
    companion object {
        private const val TAG = "DownloadManager"
        private const val SP_NAME = "sp_download_manager"

        fun startDownload(context: Context, videoList: ArrayList<WelcomeVideo>) {
            // This one listener receives the callbacks for every task in the queue.
            val queueSet = FileDownloadQueueSet(createDownloadListener())

            // FileDownloader must be set up before any task is created from getImpl().
            FileDownloader.setup(context)
            val tasks = ArrayList<BaseDownloadTask>()
            for (bean in videoList) {
                val url = bean.videoUrl
                // getCachedPath gives "" for unknown URLs, so a URL is skipped only after a
                // completed download stored its path. A URL that appears twice in videoList gets
                // two tasks.
                if (TextUtils.isEmpty(getCachedPath(url))) {
                    tasks.add(FileDownloader.getImpl().create(url))
                }
            }

            // Progress callbacks are not needed, since the listener acts only on completed.
            queueSet.disableCallbackProgressTimes()
            queueSet.setAutoRetryTimes(1)
            // Tasks run one at a time, in the order of videoList.
            queueSet.downloadSequentially(tasks)
            queueSet.start()
        }

        /**
         * Returns "" when the URL has no entry. The nullable type comes from getString.
         */
        fun getCachedPath(url: String): String? {
            return BaseApplication.INSTANCE!!.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getString(url, "")
        }

        fun deleteCache(videoUrl: String) {
            if (!TextUtils.isEmpty(videoUrl)) {
                val cahcedPath = getCachedPath(videoUrl)
                // When no path was stored, no file is touched and no preference entry is removed.
                if (!TextUtils.isEmpty(cahcedPath)) {
                    //删除视频文件
                    try {
                        File(cahcedPath!!).delete()
                        // Also deletes the library's partial temporary file that sits beside the
                        // target path.
                        val temPath = FileDownloadUtils.getTempPath(cahcedPath)
                        File(temPath).delete()
                    } catch (e: Exception) {
                        e.message
                    }
                    //删除sp中存储的信息
                    val editor = BaseApplication.INSTANCE!!
                        .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                        .edit()
                    editor.remove(videoUrl)
                    // commit writes the removal synchronously before returning.
                    editor.commit()
                }
            }
        }

        private fun saveDownloadPath(url: String, path: String) {
            PreferenceFileUtil.saveString(BaseApplication.INSTANCE!!, SP_NAME, Context.MODE_PRIVATE, url, path)
        }

        private fun isWithinSizeLimit(totalBytes: Int): Boolean {
            return totalBytes / (1024 * 1024) <= 30
        }

        private fun createDownloadListener(): FileDownloadListener {
            return object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun completed(task: BaseDownloadTask) {
                    // A path is saved only here, so paused or failed tasks leave no entry and
                    // count as not cached.
                    saveDownloadPath(task.url, task.path)
                }

                override fun error(task: BaseDownloadTask, e: Throwable?) {
                    e?.message
                }

                override fun warn(task: BaseDownloadTask) {
                }
            }
        }
    }
}
