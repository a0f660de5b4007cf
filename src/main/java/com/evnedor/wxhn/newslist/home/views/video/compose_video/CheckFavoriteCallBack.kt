/*
 * Handles the reply to a favourite-status check: a successful favourite reply marks the router's
 * isFavorite true, and a failure toasts its message.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * 检查收藏回调
 */
class CheckFavoriteCallBack(val viewModel: BaseViewModel) : MvvmNetworkObserver<BaseBean>() {
    override fun onSuccess(value: BaseBean, isFromCache: Boolean) {
        if (value.stateCode == 1 && value is XhnFavBaseBean) {
            value.favData?.let { favData ->
                favData.favStatus?.let {
                    // Only status 1 sets the flag; any other status, or a missing favData or
                    // favStatus, leaves isFavorite unchanged, so it is never reset to false here.
                    if(it == 1){
                        viewModel.router?.isFavorite?.value = true
                    }
                }
            }
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        if (!e.message.isNullOrEmpty())
            MyToast.show(e.message)
    }
}
