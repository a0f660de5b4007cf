/*
 * Turns a BaseRouter item into an ARouter postcard and, through openRouter, navigates to it.
 * buildPostcard picks the target in two stages: a non-null newsType is matched first, and only a
 * VIDEO_COLLECTION item with no collection id, or an item whose newsType is null, goes on to the
 * isAtlas code chain. Most branches also send a detail-view analytics event through the loaded
 * auto service. Some branches act directly instead of returning a postcard, by navigating
 * themselves, calling a service or posting a bus event, and then yield null so openRouter does
 * nothing more.
 */
package cn.com.elrotor.mobile.common.router;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.NewsType;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class IntentUtil {

    /**
     * Global switch read by openRouter: while true, returned postcards are not navigated, yet
     * buildPostcard still runs, so its tracking events and any navigation, service call or bus
     * post done inside it still happen.
     */
    public static boolean jumpDisabled = false;

    /**
     * Returns the postcard for the item, or null when the caller has nothing to navigate: a null
     * context or item, an action already carried out inside this method, or no matching route. The
     * context is only checked for null.
     */
    public static Postcard buildPostcard(final Context context, BaseRouter baseRouter) {
        // Each tracking step below checks this for null, so routing goes ahead without the
        // service.
        IUmengAutoService autoService =  VocServiceLoader.load(IUmengAutoService.class);
        if (context == null) {
            return null;
        }
        if (baseRouter == null) {
            return null;
        }
        // newsType takes priority over isAtlas; every branch in this block returns except
        // VIDEO_COLLECTION without a collection id.
        if (baseRouter.newsType != null) {
            // Topic route; tracked as zhuanti_detail with classId sent as topic_id.
            if (baseRouter.newsType == NewsType.ZHUANTI) {
                if (autoService != null) {
                    autoService.trackEvent("zhuanti_detail", autoService.buildEventParams(
                            new Pair<>("title", baseRouter.title), new Pair<>("topic_id", baseRouter.classId)));
                }
                return ARouter.getInstance().build("/xhnnews/zhuanti")
                        .withString("title", baseRouter.title)
                        .withString("pic", baseRouter.smallPicUrl)
                        .withLong("publishTime", baseRouter.publishTime)
                        .withString("classCn", baseRouter.classCn)
                        .withString("id", baseRouter.newsId);
            } else if (baseRouter.newsType == NewsType.TUJI) {
                // Gallery item: tracked as news_detail with title, newsId and classId, then routed
                // to the gallery keyed by the "ID" extra.
                if (autoService != null) {
                    autoService.trackEvent("news_detail", autoService.buildEventParams(
                            new Pair<>("title", baseRouter.title), new Pair<>("news_id", baseRouter.newsId),
                            new Pair<>("class_id", baseRouter.classId)));
                }
                return ARouter.getInstance().build("/xhnnews/gallery")
                        .withString("title", baseRouter.title)
                        .withString("ID", baseRouter.newsId)
                        .withString("classid", baseRouter.classId)
                        .withString("absContent", baseRouter.absContent)
                        .withString("url", baseRouter.url)
                        .withString("pic", baseRouter.smallPicUrl)
                        .withInt("zt", baseRouter.zt);
            } else if (baseRouter.newsType == NewsType.LIST_VIDEO ||
                    baseRouter.newsType == NewsType.SHORT_VIDEO) {//视频，短视频
                // Video items send no tracking event here. Parameters reach the target as one JSON
                // string under "benVideoParams" rather than as separate extras.
                BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();

                benVideoDetailParams.setClassId(baseRouter.classId);
                benVideoDetailParams.setVideoId(baseRouter.newsId);

                // A non-empty collection_id selects the compilation route with collection id,
                // title and url; otherwise the detail route, flagged as not single and as coming
                // from a news list.
                if (!TextUtils.isEmpty(baseRouter.collection_id)) {
                    benVideoDetailParams.setVideoId(baseRouter.newsId);
                    benVideoDetailParams.setCollectionId(baseRouter.collection_id);
                    benVideoDetailParams.setCollectionTitle(baseRouter.collection_title);
                    benVideoDetailParams.setCollectionUrl(baseRouter.collection_url);

                    String paramStr = GsonUtils.toJson(benVideoDetailParams);
                    return ARouter.getInstance().build("/video/ben/compilation")
                            .withString("benVideoParams", paramStr);
                } else {
                    benVideoDetailParams.setSingle(false);
                    benVideoDetailParams.setFromNewsList(true);
                    String paramStr = GsonUtils.toJson(benVideoDetailParams);
                    return ARouter.getInstance().build("/video/ben/detail")
                            .withString("benVideoParams", paramStr);
                }

            } else if (baseRouter.newsType == NewsType.NORMAL_NEWS ||
                    baseRouter.newsType == NewsType.DETAIL_VIDEO) {

                // Same news_detail event as the gallery branch, sent before the route is chosen.
                if (autoService != null) {
                    autoService.trackEvent("news_detail", autoService.buildEventParams(
                            new Pair<>("title", baseRouter.title), new Pair<>("news_id", baseRouter.newsId),
                            new Pair<>("class_id", baseRouter.classId)));
                }

                // Even a plain news item opens the video compilation when it carries a
                // collection_id; only without one does it reach the article detail route, which
                // also receives the newsType itself as a serializable extra.
                if (!TextUtils.isEmpty(baseRouter.collection_id)) {
                    BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
                    benVideoDetailParams.setClassId(baseRouter.classId);
                    benVideoDetailParams.setVideoId(baseRouter.newsId);
                    benVideoDetailParams.setCollectionId(baseRouter.collection_id);
                    benVideoDetailParams.setCollectionTitle(baseRouter.collection_title);
                    benVideoDetailParams.setCollectionUrl(baseRouter.collection_url);
                    String paramStr = GsonUtils.toJson(benVideoDetailParams);
                    return ARouter.getInstance().build("/video/ben/compilation")
                            .withString("benVideoParams", paramStr);
                } else {
                    return ARouter.getInstance().build("/xhnnews/detail")
                            .withString("newsID", baseRouter.newsId)
                            .withString("classid", baseRouter.classId)
                            .withString("channleId", String.valueOf(baseRouter.columnId))
                            .withString("title", baseRouter.title)
                            .withString("pic", baseRouter.smallPicUrl)
                            .withString("Url", baseRouter.url)
                            .withSerializable("newsType", baseRouter.newsType)
                            .withInt("zt", baseRouter.zt)
                            .withInt("flag", baseRouter.flag);
                }


            } else if (baseRouter.newsType == NewsType.VIDEO_COLLECTION) {

                // Same compilation parameters as the branches above; this is the only newsType
                // branch that can fall through to the isAtlas chain.
                if (!TextUtils.isEmpty(baseRouter.collection_id)) {
                    BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
                    benVideoDetailParams.setClassId(baseRouter.classId);
                    benVideoDetailParams.setVideoId(baseRouter.newsId);
                    benVideoDetailParams.setCollectionId(baseRouter.collection_id);
                    benVideoDetailParams.setCollectionTitle(baseRouter.collection_title);
                    benVideoDetailParams.setCollectionUrl(baseRouter.collection_url);
                    String paramStr = GsonUtils.toJson(benVideoDetailParams);
                    return ARouter.getInstance().build("/video/ben/compilation")
                            .withString("benVideoParams", paramStr);
                }
                // 没有合集时按 isAtlas 处理
            } else if (baseRouter.newsType == NewsType.ZHUANTI_QUICK) {
                // Hands the id and title to the loaded news-list service instead of building a
                // postcard; the null return leaves openRouter nothing to navigate.
                INewsListFragmentService iNewsListFragmentService = VocServiceLoader.load(INewsListFragmentService.class);
                iNewsListFragmentService.openNewsDetailWithPageTrack(baseRouter.newsId, baseRouter.title);
                return null;
            } else {
                // Any other newsType: the news_detail event is sent only when newsId is exactly
                // "-1"; the route itself does not depend on it.
                if (!TextUtils.isEmpty(baseRouter.newsId) && "-1".equals(baseRouter.newsId)) {
                    if (autoService != null) {
                        autoService.trackEvent("news_detail", autoService.buildEventParams(
                                new Pair<>("title", baseRouter.title), new Pair<>("news_id", baseRouter.newsId),
                                new Pair<>("class_id", baseRouter.classId)));
                    }
                }
                // With a url this gives a web page route; without one the method ends with null
                // here and never consults isAtlas.
                if (!TextUtils.isEmpty(baseRouter.url)) {
                    return ARouter.getInstance().build("/social_sdk_library/web")
                            .withString("id", baseRouter.newsId)
                            .withString("url", baseRouter.url)
                            .withString("title", baseRouter.title)
                            .withString("content", baseRouter.absContent)
                            .withLong("publishTime", baseRouter.publishTime)
                            .withString("classCn", baseRouter.classCn)
                            .withString("pic", baseRouter.smallPicUrl);
                }
                return null;
            }
        }
        // Reached with a null newsType or an uncollected VIDEO_COLLECTION; isAtlas is an int code
        // compared branch by branch. Code 33 opens the column screen for classId with a fixed
        // parent name.
        if (baseRouter.isAtlas == 33) {
            return ARouter.getInstance().build("/xhnnews/cloumn/first")
                    .withBoolean("isSecondColumn", true)
                    .withString("ParentName", "党报头版")
                    .withString("ParentID", String.valueOf(baseRouter.classId))
                    .withString("topPic", baseRouter.toppic);
        } else if (baseRouter.isAtlas == 1) {
            // Code 1 is a gallery like TUJI above, but with the big-picture fields and the from
            // value added; tracked after the postcard is built.
            Postcard postcard = ARouter.getInstance().build("/xhnnews/gallery")
                    .withString("title", baseRouter.title)
                    .withString("ID", baseRouter.newsId)
                    .withString("classid", baseRouter.classId)
                    .withString("absContent", baseRouter.absContent)
                    .withString("url", baseRouter.url)
                    .withString("pic", baseRouter.smallPicUrl)
                    .withInt("zt", baseRouter.zt)
                    .withInt("IsBigPic", baseRouter.IsBigPic)
                    .withString("BigPic", baseRouter.BigPic)
                    .withString("serverFrom", String.valueOf(baseRouter.from));
            if (autoService != null) {
                autoService.trackEvent("news_detail", autoService.buildEventParams(
                        new Pair<>("title", baseRouter.title), new Pair<>("news_id", baseRouter.newsId),
                        new Pair<>("class_id", baseRouter.classId)));
            }
            return postcard;
        } else if (baseRouter.isAtlas == 2) {// 专题
            // Code 2 is the topic screen, tracked as zhuanti_detail like the ZHUANTI newsType.
            Postcard postcard = ARouter.getInstance().build("/xhnnews/zhuanti")
                    .withString("title", baseRouter.title)
                    .withString("pic", baseRouter.smallPicUrl)
                    .withLong("publishTime", baseRouter.publishTime)
                    .withString("classCn", baseRouter.classCn)
                    .withInt("IsBigPic", baseRouter.IsBigPic)
                    .withString("from", String.valueOf(baseRouter.from))
                    .withString("BigPic", baseRouter.BigPic)
                    .withString("id", baseRouter.newsId);
            if (autoService != null) {
                autoService.trackEvent("zhuanti_detail", autoService.buildEventParams(
                        new Pair<>("title", baseRouter.title), new Pair<>("topic_id", baseRouter.classId)));
            }
            return postcard;
        } else if (baseRouter.isAtlas == 6 || baseRouter.isAtlas == 7 || baseRouter.isAtlas == 10) {
            // Codes 6, 7 and 10 need a url; with an empty one control skips to the final null.
            if (!TextUtils.isEmpty(baseRouter.url)) {
                Postcard postcard = null;
                // scheme 链接不生成网页跳转
                if (!SchemeUtil.isSchemeUrl(baseRouter.url)) {
                    postcard = ARouter.getInstance().build("/social_sdk_library/web")
                            .withString("url", baseRouter.url)
                            .withString("title", baseRouter.title)
                            .withString("content", baseRouter.absContent)
                            .withLong("publishTime", baseRouter.publishTime)
                            .withString("classCn", baseRouter.classCn)
                            .withString("pic", baseRouter.smallPicUrl)
                            .withInt("IsBigPic", baseRouter.IsBigPic)
                            .withString("BigPic", baseRouter.BigPic);
                }

                // A scheme url leaves postcard null, so the caller gets null; the "-1" tracking
                // rule from the other web branch applies here too.
                if (!TextUtils.isEmpty(baseRouter.newsId) && "-1".equals(baseRouter.newsId)) {
                    if (autoService != null) {
                        autoService.trackEvent("news_detail", autoService.buildEventParams(
                                new Pair<>("title", baseRouter.title), new Pair<>("news_id", baseRouter.newsId),
                                new Pair<>("class_id", baseRouter.classId)));
                    }
                }

                return postcard;
            }
        } else if (baseRouter.isAtlas == 4) {
            // Code 4 navigates to the recommended-videos screen itself with a fixed title, so the
            // method ends with null and jumpDisabled has no effect on it.
            ARouter.getInstance().build("/xhnnews/recommended_videos_V2")
                    .withString("title", "推荐视频")
                    .withString("classId", baseRouter.classId)
                    .withString("newsId", baseRouter.newsId)
                    .withString("from", baseRouter.from + "")
                    .navigation();
        } else if (baseRouter.isAtlas == 11) {
            // Code 11 only posts a JumpXiangWenEvent on the bus, and the method returns null.
            RxBus.getInstance().post(new JumpXiangWenEvent());
        } else if (baseRouter.isAtlas == 15) {
            // Code 15: a case-insensitive match of columnId against this one id selects a
            // different column route keyed by columnId; all other columns use the generic column
            // route keyed by classId.
            if ("xhn_2736".equalsIgnoreCase(baseRouter.columnId)) {
                return ARouter.getInstance().build("/xhnnews/xiangying/cloumn")
                        .withString("ParentName", baseRouter.title)
                        .withString("ParentID", String.valueOf(baseRouter.columnId));
            }
            return ARouter.getInstance().build("/xhnnews/cloumn/first")
                    .withBoolean("isSecondColumn", true)
                    .withString("ParentName", baseRouter.title)
                    .withString("ParentID", String.valueOf(baseRouter.classId))
                    .withString("topPic", baseRouter.toppic);
        } else if (baseRouter.isAtlas == 16) {
            // Code 16 keys its route by columnId, sent under the name classid.
            return ARouter.getInstance().build("/zhengwu/tousubaoliao")
                    .withString("title", baseRouter.title)
                    .withString("classid", String.valueOf(baseRouter.columnId));
        } else if (baseRouter.isAtlas == 17) {
            return ARouter.getInstance().build("/xhnnews/xiangying/show")
                    .withString("title", baseRouter.title)
                    .withString("classId", baseRouter.classId)
                    .withString("columnId", baseRouter.columnId);
        } else if (baseRouter.isAtlas == 19) {
            "2".equals(baseRouter.newsId);
        } else if (baseRouter.isAtlas == 20) {
            // Code 20 opens topic detail with newsId sent as topic_id.
            return ARouter.getInstance().build("/xhntopic/detail")
                    .withString("url", baseRouter.url)
                    .withString("topic_id", baseRouter.newsId);
        } else if (baseRouter.isAtlas == 21) {
            // Code 21 parses witnessJson into one Witness and navigates itself when the result is
            // non-null, passing the one-item list as the video list; an empty string shows an
            // error toast on the application context. Either way the method returns null.
            if (!TextUtils.isEmpty(baseRouter.witnessJson)) {
                Witness witness = GsonUtils.fromLocalJson(baseRouter.witnessJson, Witness.class);
                ArrayList<Witness> witnessList = new ArrayList<>();
                witnessList.add(witness);
                if (witness != null) {
                    ARouter.getInstance().build("/video/witness/detail")
                            .withString("witnessId", witness.id)
                            .withSerializable("videoList", witnessList)
                            .withBoolean("isFromNewsList", true).navigation();
                }
            } else {
                MyToast.show(BaseApplication.INSTANCE, "视频数据出错");
            }
        } else if (baseRouter.isAtlas == 0 || baseRouter.isAtlas == 14) {
            // Codes 0 and 14 open article detail with isAtlas and the big-picture fields included,
            // tracked as news_detail.
            Postcard postcard = ARouter.getInstance().build("/xhnnews/detail")
                    .withString("newsID", baseRouter.newsId)
                    .withString("classid", baseRouter.classId)
                    .withString("channleId", String.valueOf(baseRouter.columnId))
                    .withString("title", baseRouter.title)
                    .withString("pic", baseRouter.smallPicUrl)
                    .withString("Url", baseRouter.url)
                    .withInt("zt", baseRouter.zt)
                    .withInt("flag", baseRouter.flag)
                    .withInt("isAtlas", baseRouter.isAtlas)
                    .withInt("IsBigPic", baseRouter.IsBigPic)
                    .withString("BigPic", baseRouter.BigPic)
                    .withString("from", String.valueOf(baseRouter.from));

            if (autoService != null) {
                autoService.trackEvent("news_detail", autoService.buildEventParams(
                        new Pair<>("title", baseRouter.title), new Pair<>("news_id", baseRouter.newsId),
                        new Pair<>("class_id", baseRouter.classId)));
            }
            return postcard;
        } else if (baseRouter.isAtlas != 9 && baseRouter.isAtlas != 12 && baseRouter.isAtlas != 13
                && !TextUtils.isEmpty(baseRouter.url)) {
            // Remaining codes open a web page when url is non-empty, except 9, 12 and 13, which
            // end in null just as an empty url does. Example: code 5 with a url lands here; code
            // 12 with the same url does not.
            return ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("id", baseRouter.newsId)
                    .withString("url", baseRouter.url)
                    .withString("title", baseRouter.title)
                    .withString("content", baseRouter.absContent)
                    .withLong("publishTime", baseRouter.publishTime)
                    .withString("classCn", baseRouter.classCn)
                    .withString("pic", baseRouter.smallPicUrl);
        }

        return null;
    }

    /**
     * Builds the postcard and navigates it unless jumpDisabled is set; a null context, null item
     * or null postcard does nothing here.
     */
    public static void openRouter(Context context, BaseRouter baseRouter) {
        if (context == null) {
            return;
        }
        if (baseRouter == null) {
            return;
        }

        Postcard postcard = buildPostcard(context, baseRouter);
        //忽略跳转
        if (postcard != null && !jumpDisabled) {
            postcard.navigation();
        }

    }
}
