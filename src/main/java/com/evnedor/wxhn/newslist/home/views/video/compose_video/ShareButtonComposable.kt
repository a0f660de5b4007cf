/*
 * Draws the share icon for the view model's content and asks ShareButtonUtils to check whether
 * that content is a favourite. Tapping opens the share service with the router's title, URL and
 * ids, passing callbacks that toggle the favourite and read the current isFavorite value.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R

/**
 * 分享按钮
 */
@Composable
fun ShareButtonComposable(modifier: Modifier, viewModel: BaseViewModel) {
    val context = LocalContext.current
    // This runs in the composable body, so the check is made again on every recomposition.
    ShareButtonUtils.checkFavorite(
        viewModel
    )
    AsyncImage(
        model = R.mipmap.ic_xs_share, contentDescription = null,
        modifier = modifier.clickable {
            val shareService = SPIInstance.shareService
            shareService.share(
                context,
                viewModel.router.shareTitle,
            viewModel.router.shareUrl.toString(),
                "",
                "",
                onFavorite = {
                    ShareButtonUtils.toggleFavorite(viewModel)
                },
                isFavoriteFun = {
                    viewModel.router?.isFavorite
                },
                shortColumnId = viewModel.router.shortColumnId,
                contentId = viewModel.router.contentId
            )
        },
    )
}
