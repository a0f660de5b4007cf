/*
 * Loads and shows the news of one smart card page. The composable finds its SmartCardListViewModel
 * by type and id and, through a DisposableEffect, hands it each new ComposableStatus. The model
 * passes that status to every item and reloads from getList on each ON_RESUMED. The list shows an
 * optional header, then each item's router title.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.list

import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.modifierext.click
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.smartcard.SmartCardApi
import cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardClassifyType
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import kotlinx.coroutines.launch

/** The news of one smart card page; its items' composableStatus follows the page's. */
class SmartCardListViewModel : ViewModel() {
    /**
     * Compose state, so adding or clearing items recomposes the list.
     */
    val items = mutableStateListOf<BaseViewModel>()
    /**
     * The latest status. It is read again after a load, so the new items get the status current
     * then, not the one at launch.
     */
    private var status = ComposableStatus.ON_PAUSED

    /** Hands [status] on to the items; a resumed page loads its news again. */
    fun follow(type: SmartCardClassifyType, id: String?, status: ComposableStatus) {
        this.status = status
        items.forEach { it.composableStatus.value = status }
        // Each resume starts a fresh load; earlier ones keep running, and the last to finish fills
        // items.
        if (status == ComposableStatus.ON_RESUMED) viewModelScope.launch {
            try {
                val news = NewsListConverterUtil.convertNewsList(
                    ApixhncloudApi.getService(SmartCardApi::class.java).getList(type.name, id).data?.data?.toList<News_list>())
                // If the page is resumed and then paused before the reply, the new items get
                // ON_PAUSED.
                news.forEach { it.composableStatus.value = this@SmartCardListViewModel.status }
                // Replaced only after a successful load; a failure leaves the old items.
                items.clear()
                items.addAll(news)
            } catch (e: Exception) {
                Log.w("SmartCardList", "$type $id not loaded", e)
            }
        }
    }
}

/**
 * A smart card page: [header] (if any) over the news the server lists for [type] (and [id]), each
 * opening through IntentUtil.openRouter. The page's model is kept under [type] and [id]; when the
 * page leaves, its items pause.
 */
@Composable
fun SmartCardNewsList(type: SmartCardClassifyType, id: String?, header: String?, status: State<ComposableStatus>) {
    // The key looks like DEFAULT:12 or RECOMMEND:null, so pages with the same type and id share
    // one model in the current ViewModelStoreOwner.
    val model = viewModel<SmartCardListViewModel>(key = "$type:$id")
    val context = LocalContext.current
    // On a status change the old effect's onDispose runs first. Going from paused to resumed calls
    // follow with ON_PAUSED, then with ON_RESUMED, which loads.
    DisposableEffect(status.value) {
        model.follow(type, id, status.value)
        onDispose { model.follow(type, id, ComposableStatus.ON_PAUSED) }
    }
    LazyColumn(Modifier.fillMaxSize()) {
        if (!header.isNullOrEmpty()) item {
            VocText(header, Modifier.padding(horizontal = dimenDp(13), vertical = dimenDp(6)),
                color = Color(0xFFFFF2DA), fontSize = dimenSp(13))
        }
        // An item with no router or title shows an empty line, but a tap still calls
        // IntentUtil.openRouter.
        items(model.items) { item ->
            VocText(item.router?.title.orEmpty(),
                Modifier.fillMaxWidth().click { IntentUtil.openRouter(context, item.router) }
                    .padding(horizontal = dimenDp(13), vertical = dimenDp(10)),
                color = Color.White, fontSize = dimenSp(15), lineHeight = dimenSp(21))
        }
    }
}
