/*
 * Reads and toggles the favorite (收藏) state of the news item described by a BaseViewModel's
 * router. checkFavorite asks the INewsService loaded through VocServiceLoader and reports back
 * through CheckFavoriteCallBack. toggleFavorite first requires a login. It then either goes
 * through INewsService, when ComposeBaseApplication.useNewsService is set, or parses the view
 * model's newsListString into a News_list and writes a local Shoucang record through ShoucangUtil.
 * In both paths router.isFavorite picks delete or add, and the outcome goes to DelFavoriteCallBack
 * or AddFavoriteCallBack, each built around the same view model.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import android.text.TextUtils
import android.util.Pair

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import cn.com.elrotor.mobile.wxhn.statistical.Monitor

/**
 * 描述：收藏通用逻辑
 */
object ShareButtonUtils {

    /*
        查询当前新闻的收藏状态
     */
    fun checkFavorite(viewModel: BaseViewModel) {
        // The id is turned into a string, and a null classId or url is sent as an empty string; if
        // no INewsService loads, the safe call skips the query and no callback runs.
        VocServiceLoader.load(INewsService::class.java)
            ?.checkFavorite(
                "" + viewModel.router.newsId,
                viewModel.router.classId ?: "",
                viewModel.router.url ?: "",
                CheckFavoriteCallBack(viewModel)
            )
    }
    /*
       1. 检查用户是否登陆，若未登陆跳转登陆页
       2. 已收藏则取消收藏，否则存一个收藏
    */
    fun toggleFavorite(viewModel: BaseViewModel) {
        if (!SharedPreferencesTools.isLogin()) {
            MyToast.show("您还未登录,请先登录")

            // Only the login flow is started here with loginRequestCode; nothing is favorited in
            // this call.
            VocServiceLoader.load(ILoginService::class.java)!!.login(
                ComposeBaseApplication.loginRequestCode
            )
        } else {
            if (ComposeBaseApplication.useNewsService) {
                // If this load returns null, the safe calls below do nothing and neither callback
                // is invoked.
                val favoriteService = VocServiceLoader.load(INewsService::class.java)
                // A missing router or isFavorite state counts as not favorited, so the
                // toggle adds.
                val isFavorite = viewModel.router?.isFavorite?.value == true
                if (isFavorite) {
                    favoriteService?.delFavorite(
                        viewModel.router.newsId,
                        viewModel.router.classId,
                        viewModel.router.url.toString(),
                        DelFavoriteCallBack(viewModel)
                    )
                } else {
                    favoriteService?.addFavorite(
                        viewModel.router.newsId,
                        viewModel.router.classId,
                        viewModel.router.url.toString(),
                        AddFavoriteCallBack(viewModel)
                    )
                }
            } else {
                // The stored JSON is parsed on each toggle; when parsing yields null, the method
                // ends with no toast and no callback.
                val newsList =
                    GsonUtils.fromLocalJson(viewModel.newsListString, News_list::class.java)
                if (newsList != null) {
                    val isFavorite = viewModel.router?.isFavorite?.value == true
                    if (isFavorite) {
                        // A local favorite is matched by ID, ClassID and zt, with zt passed as a
                        // string.
                        ShoucangUtil.delete(
                            newsList.ID,
                            newsList.ClassID,
                            newsList.zt.toString(), DelFavoriteCallBack(viewModel)
                        )
                    } else {
                        // The new record copies the News_list fields one by one, with Title going
                        // into title.
                        val shoucang = Shoucang()
                        shoucang.newsID = newsList.ID
                        shoucang.ClassID = newsList.ClassID
                        shoucang.zt = newsList.zt
                        shoucang.ClassCn = newsList.ClassCn
                        shoucang.flag = newsList.flag
                        shoucang.IsAtlas = newsList.IsAtlas
                        shoucang.IsPic = newsList.IsPic
                        shoucang.pic = newsList.pic
                        shoucang.PublishTime = newsList.PublishTime
                        shoucang.title = newsList.Title
                        shoucang.Url = newsList.Url
                        shoucang.IsBigPic = newsList.IsBigPic
                        shoucang.BigPic = newsList.BigPic
                        shoucang.from = newsList.from
                        // The item type is computed from the three picture and atlas flags, not
                        // copied from the news item.
                        shoucang.itemType = News_list.getFavItemType(
                            newsList.IsAtlas,
                            newsList.IsBigPic,
                            newsList.IsPic
                        )
                        // video is only overwritten when the news item has a non-empty one, so the
                        // record otherwise keeps its default.
                        if (!TextUtils.isEmpty(newsList.video)) shoucang.video = newsList.video
                        ShoucangUtil.add(shoucang, AddFavoriteCallBack(viewModel))
                    }
                    // The statistics event is sent for both adding and removing; an empty ID shows
                    // a toast instead, after the ShoucangUtil call above has already been made.
                    if (!TextUtils.isEmpty(newsList.ID)) {
                        Monitor.getInstance().onEvent(
                            "video_list_fav",
                            Monitor.buildParams(
                                Pair("class_id", newsList.ClassID),
                                Pair("news_id", newsList.ID)
                            )
                        )
                    } else {
                        MyToast.show("无内容收藏")
                    }
                }
            }

        }
    }

}
