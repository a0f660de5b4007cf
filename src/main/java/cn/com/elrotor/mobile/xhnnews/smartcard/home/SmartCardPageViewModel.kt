/*
 * Holds the smart card tab's page list and tip state as Compose state, and starts a load from
 * init. refresh turns each Page into a SmartCardSubViewModel and returns the coroutine's Job, so a
 * caller can wait for it.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.tips.TipsStatus
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.smartcard.SmartCardApi
import cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardSubViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The smart card tab's pages, loaded from the smart card server at once and on each refresh. */
class SmartCardPageViewModel : ViewModel() {
    val tipsStatus = mutableStateOf(TipsStatus.LOADING)
    var tipsMessage by mutableStateOf<String?>(null)
    val subPageDataList = mutableStateListOf<SmartCardSubViewModel>()

    init {
        refresh()
    }

    /**
     * Loads the pages again. The loading tip shows only while there are no pages; a failure then
     * shows the error tip, else the pages shown stay.
     */
    fun refresh(): Job = viewModelScope.launch {
        if (subPageDataList.isEmpty()) tipsStatus.value = TipsStatus.LOADING
        try {
            val pages = ApixhncloudApi.getService(SmartCardApi::class.java).getPages().data.orEmpty()
            // Cleared only after a successful fetch, so a failed request keeps the old pages.
            subPageDataList.clear()
            // valueOf throws on an unknown type name, and the catch then runs with the pages added
            // so far.
            pages.mapTo(subPageDataList) { SmartCardSubViewModel(SmartCardClassifyType.valueOf(it.type), it.title, it.id, it.extra) }
            // An empty page list still counts as SUCCESS.
            tipsStatus.value = TipsStatus.SUCCESS
        } catch (e: Exception) {
            Log.w("SmartCardPage", "pages not loaded", e)
            // The message is set on every failure, even when old pages stay shown.
            tipsMessage = "智媒魔方加载失败"
            if (subPageDataList.isEmpty()) tipsStatus.value = TipsStatus.ERROR
        }
    }
}
