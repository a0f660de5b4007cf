/*
 * Draws a like icon with a count for a news item and sends a like request when tapped. The liked
 * state comes from SharedPreferencesTools and the count from BaseViewModel.getZanCount, both held
 * in remembered state. The VideoZanModel listener updates that state and saves the like locally
 * when the reply succeeds, which redraws the icon and count. Taps after a like are ignored, so the
 * button only goes from off to on.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.home.views.video.zan.VideoZanModel
import com.evnedor.wxhn.newslist.R

/**
 * 列表点赞按钮，未点赞时点击发起点赞
 */
@Composable
fun ListZanComposable(
    modifier: Modifier = Modifier,
    newsId: String,
    support: String,
    iconOn: Int = R.mipmap.ic_xs_zan_on,
    iconOff: Int = R.mipmap.ic_xs_zan_off,
    iconSize: Dp = 14.scaledDp
) {
    // These are read when the composable first enters composition; after that only the listener
    // below changes them.
    var isZan by remember { mutableStateOf(SharedPreferencesTools.hasZan(newsId)) }
    var count by remember { mutableStateOf(BaseViewModel.getZanCount(newsId, support)) }

    // The listener writes through the isZan and count delegates, so its updates reach the
    // remembered state and cause a recomposition.
    val model = VideoZanModel(object : IBaseModelListener<BaseBean> {
        override fun onLoadFinish(
            mvvmModel: MvvmBaseModel<*, *>?,
            data: BaseBean?,
            vararg pageResult: PagingResult?
        ) {
            val response = data ?: return
            // A reply with oldStateCode 1 is also treated as a successful like.
            if (response.stateCode == 1 || response.oldStateCode == 1) {
                isZan = true
                // The new count is support plus one, e.g. support "12" shows "13", and an empty
                // support shows "1"; it is built from support, not from the current count.
                count = if (support.isNotEmpty()) {
                    (support.toInt() + 1).toString()
                } else 1.toString()
                SharedPreferencesTools.saveZan(newsId)
            }
        }

        // A failed request changes nothing, so the button stays off and can be tapped again.
        override fun onLoadFail(
            mvvmModel: MvvmBaseModel<*, *>?,
            errorBean: BaseBean?,
            vararg pageResult: PagingResult?
        ) {
            // blank
        }
    })

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.clickable {
            if (!isZan) {
                model.zan(newsId)
            }
        }
    ) {
        AsyncImage(
            model = if (isZan) iconOn else iconOff,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 2.scaledDp)
                .size(iconSize)
        )
        VocText(
            text = count,
            color = Color(0xff7f7f7f),
            fontSize = 9.scaledSp
        )
    }
}
