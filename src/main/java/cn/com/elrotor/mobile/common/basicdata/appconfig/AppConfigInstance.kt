/*
 * Keeps the latest server config in Compose state and plain fields. load() numbers each request,
 * and answer() lets through only the result of the newest one, one at a time. apply() parses that
 * result and stores the huodong popups, then sets appConfigData, actionBarBackground,
 * updateConfig, appConfigStatus and configState in that order before posting AppConfigFinishEvent.
 * A rejected answer or a failure touches only the status, so the previous config stays in place.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.beans.xiangwen.Data
import cn.com.elrotor.mobile.common.beans.xiangwen.MoshiAppConfigBean
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app config from the server: skins, switches, tabs and the activity popups. The screens read
 * it through Compose state, so they follow each new config.
 */
object AppConfigInstance {
    private const val STATE_OK = 1

    /** -1 until a config has loaded, and after a load that failed; 1 once one has. */
    @JvmField
    val appConfigStatus: MutableState<Number> = mutableStateOf(-1)

    /** The last config that arrived, or null. */
    var appConfigData: Data? by mutableStateOf(null)
        /**
         * Assigned only in apply(), under answer()'s lock.
         */
        private set

    /** The config's update switch (1: offer newer versions), for UpdateAppService. */
    @JvmField
    var updateConfig: Int = 0

    /** Counts the configs that have arrived; screens key what they derive from the config on it. */
    var configState by mutableIntStateOf(0)
        /**
         * Incremented after the other fields are set, so anything keyed on it sees the new config
         * complete.
         */
        private set

    /** The news header's background picture from the config, or null. */
    @JvmField
    val actionBarBackground: MutableState<String?> = mutableStateOf(null)

    /** Numbers the requests; only the answer to the latest one is taken. */
    private val requests = AtomicInteger()

    private val adapter by lazy {
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(MoshiAppConfigBean::class.java)
    }

    @JvmStatic
    fun getAppConfig(): Data? = appConfigData

    /**
     * Asks the server for this app's config; the answer arrives on a background thread, and an
     * answer overtaken by a newer request is dropped.
     */
    @JvmStatic
    fun load() {
        // Taken before sending, so a later load() makes this number stale. With loads 1 and 2 in
        // flight, answer 1 is dropped whenever it arrives, because the counter reads 2.
        val request = requests.incrementAndGet()
        ApixhncloudApi.getService(AppConfigApiInterface::class.java)
            .getAppConfig(BaseApplication.sAppId)
            .subscribe(BaseObserver(null, object : MvvmNetworkObserver<ResponseBody>() {
                override fun onSuccess(body: ResponseBody, isFromCache: Boolean) {
                    // string() consumes the body, so it is read exactly once, here.
                    val json = body.string()
                    answer(request) { apply(json) }
                }

                override fun onFailure(e: ResponseThrowable) {
                    answer(request) { appConfigStatus.value = -1 }
                }
            }))
    }

    /** Runs [take] for the answer to [request] unless a newer request has been made; one answer at a time. */
    @Synchronized
    private fun answer(request: Int, take: () -> Unit) {
        // Only equality with the counter decides, so if the newest request never answers, no older
        // answer is taken instead.
        if (request == requests.get()) take()
    }

    /**
     * Takes a config answer: one with statecode 1 and data replaces the config, keeps its activity
     * popups for NewsModel, and posts AppConfigFinishEvent; any other answer sets the status to -1.
     */
    private fun apply(json: String) {
        // A parse exception and a null result both give null, which the next check turns into
        // status -1.
        val bean = runCatching { adapter.fromJson(json) }.getOrNull()
        val data = bean?.data
        if (bean?.statecode != STATE_OK || data == null) {
            appConfigStatus.value = -1
            return
        }
        // Reparsed with org.json to keep huodong as raw text, whatever fields the Moshi beans
        // have. An answer without huodong keeps the stored popups and posts no HuodongEvent.
        JSONObject(json).getJSONObject("data").optJSONObject("huodong")?.let {
            SharedPreferencesTools.setHuodong(it.toString())
            RxBus.getInstance().post(HuodongEvent())
        }
        appConfigData = data
        // Null when newsTopBg or bgAndroid is absent, which clears an earlier background.
        actionBarBackground.value = data.newsTopBg?.bgAndroid
        updateConfig = data.update ?: 0
        appConfigStatus.value = STATE_OK
        configState++
        RxBus.getInstance().post(AppConfigFinishEvent())
    }
}
