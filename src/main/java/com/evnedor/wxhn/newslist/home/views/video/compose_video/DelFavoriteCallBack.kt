/*
 * Handles the reply to a remove-favourite request: on stateCode 1 it clears the router's
 * isFavorite, posts an event through RxBusHelper on the shared RxBus, and toasts the server
 * message if there is one; failures toast their own message.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.x5webview.RxBusHelper

/**
 * 取消收藏回调
 */
class DelFavoriteCallBack(val viewModel: BaseViewModel) : MvvmNetworkObserver<BaseBean>() {
    override fun onSuccess(value: BaseBean, isFromCache: Boolean) {
        // Any other stateCode does nothing and shows no toast, so isFavorite keeps its earlier
        // value.
        if (value.stateCode == 1 ) {
            viewModel.router?.isFavorite?.value = false
            RxBusHelper.post(RxBus.getInstance())
            if (!value.message.isNullOrEmpty())
                MyToast.show(value.message)
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        if (!e.message.isNullOrEmpty())
            MyToast.show(e.message)
    }
}
