/*
 * Singleton around one welcome-ads request. load() clears loaded, replaces the ads and
 * isTallAdLayout from the answer, hands the non-empty video URLs to DownloadManager, then sets
 * loaded. getWelcomeAds() copies the list but not the ads, so a cached path it finds is also
 * written into the stored ad objects.
 */
package cn.com.elrotor.mobile.common.basicdata.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The welcome ads, asked of the server at each start (load) and kept for the welcome screen. Their
 * videos are cached by DownloadManager and play from the cache once it holds them.
 */
class WelcomeInstance private constructor() {

    /** Whether the answer to the last load has come (with ads or without). */
    val loaded: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Volatile, and the list is only ever replaced whole, so a reader sees either the old list or
     * the new one.
     */
    @Volatile
    private var ads: List<Welcome_ad> = emptyList()

    /**
     * An empty or null cached path leaves the ad's network URL in place.
     */
    fun getWelcomeAds(): List<Welcome_ad> = ads.mapTo(ArrayList()) { ad ->
        ad.videoUrl?.let { DownloadManager.getCachedPath(it) }?.takeIf { it.isNotEmpty() }?.let { ad.videoUrl = it }
        ad
    }

    fun load() {
        loaded.value = false
        ApixhncloudApi.getService(WelcomeApiInterface::class.java).getWelcomeAds(BaseApplication.sAppId)
            .subscribe(BaseObserver(null, object : MvvmNetworkObserver<ResponseBody>() {
                override fun onSuccess(body: ResponseBody, isFromCache: Boolean) {
                    val json = JSONObject(body.string())
                    // Any value but 1, or no tall key, means the shorter layout.
                    isTallAdLayout = json.optInt("tall") == 1
                    // A missing data array gives an empty list.
                    ads = json.optJSONArray("data")?.let { GsonUtils.fromLocalJson(it.toString(), Array<Welcome_ad>::class.java).toList() }.orEmpty()
                    val videos = ads.mapNotNullTo(ArrayList()) { ad -> ad.videoUrl?.takeIf { it.isNotEmpty() }?.let { WelcomeVideo(it) } }
                    if (videos.isNotEmpty()) DownloadManager.startDownload(BaseApplication.INSTANCE, videos)
                    // Set last, so a screen waiting on loaded finds ads and isTallAdLayout already
                    // in place.
                    loaded.value = true
                }

                override fun onFailure(e: ResponseThrowable) {
                    // A failure clears the ads of an earlier load but leaves isTallAdLayout as it
                    // was.
                    ads = emptyList()
                    loaded.value = true
                }
            }))
    }

    companion object {
        private val single by lazy { WelcomeInstance() }

        @JvmStatic
        fun getInstance(): WelcomeInstance = single

        /** The ads are made for the taller ad area (1.86 times the screen width, else 1.53). */
        @JvmStatic
        var isTallAdLayout = false
    }
}
