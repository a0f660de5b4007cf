/*
 * Network observer for an add-favourite request: a reply with state code 1 marks the row's router
 * as favourite and shows any message.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.widget.MyToast

/**
 * 添加收藏回调
 */
class AddFavoriteCallBack(val viewModel: BaseViewModel) : MvvmNetworkObserver<BaseBean>() {
    override fun onSuccess(value: BaseBean, isFromCache: Boolean) {
        // Any other state code is ignored without a message.
        if (value.stateCode == 1) {
            // The ?. chain does nothing when router or isFavorite is null.
            viewModel.router?.isFavorite?.value = true
            if (!value.message.isNullOrEmpty())
                MyToast.show(value.message)
        }
    }

    /**
     * A failure only shows its text, if any; the favourite state is left as it was.
     */
    override fun onFailure(e: ResponseThrowable) {
        if (!e.message.isNullOrEmpty())
            MyToast.show(e.message)
    }
}
