/*
 * convertNewsList runs each item through toViewModel and then fill, and keeps the list's order.
 * toViewModel first tries toCard. If that gives nothing, it checks the simple ShowType values, and
 * then falls back in fixed order to a gallery, a big picture, pictures and plain text. The card
 * branches build their inner rows from the item's own items with the same private helpers:
 * topicItem, pick, video, fill, title and bottom. fill stamps the shared routing fields and each
 * item's own JSON onto every model. No state is kept between calls, and every call builds new view
 * models.
 */
package com.evnedor.wxhn.newslist.home.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel;
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.video.VideoPackage;

import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinSubViewModel;
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel;
import com.evnedor.wxhn.newslist.home.views.editor.EditorSubViewModel;
import com.evnedor.wxhn.newslist.home.views.functionmenu.FunctionMenuViewModel;
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24VideoViewModel;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel;
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardItemViewModel;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel;
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua.ZhuantiMultiplePictureHorizontalScrollViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti.ZhuantiQuickViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the news items of a list answer into the view models of its rows. The row kind comes
 * from ShowType (banner, label, city, picture), else a gallery (IsAtlas 1), a big picture
 * (IsBigPic 1), pictures (one to three) or none; a card kind's ShowType makes its card (toCard).
 */
public class NewsListConverterUtil {
    /**
     * These are matched exactly and case-sensitively by the switch in toViewModel. Any other
     * ShowType that toCard also does not know falls through to the picture-based rows.
     */
    public static final String SHOW_BANNER = "banner";
    public static final String SHOW_LABEL = "label";
    public static final String SHOW_CITY = "city";
    public static final String SHOW_PICTURE = "picture";

    /**
     * A null list gives an empty list. Each item gives exactly one model, in the same order. fill
     * runs on every result, so even a model that a card branch already filled gets its shared
     * fields set again from the same item.
     */
    public static ArrayList<BaseViewModel> convertNewsList(List<News_list> newsList) {
        ArrayList<BaseViewModel> viewModels = new ArrayList<>();
        if (newsList != null) {
            for (News_list news : newsList) {
                viewModels.add(fill(toViewModel(news), news));
            }
        }
        return viewModels;
    }

    /**
     * The given classId goes to the ClassID field, while fill sets classId from the item itself,
     * so the two fields can differ. The bottom bar is built from the item's class name, time and
     * read count.
     */
    public static VideoViewModel toVideoViewModel(News_list news, String classId) {
        VideoViewModel video = fill(new VideoViewModel(), news);
        video.ClassID = classId;
        video.news_id = news.ID;
        video.title = title(news);
        video.pic = news.pic;
        video.commonBottomViewModel = bottom(news);
        return video;
    }

    private static BaseViewModel toViewModel(News_list news) {
        // A null picture list becomes empty, so that the size checks below need no null test.
        List<String> pics = news.pics != null ? news.pics : Collections.emptyList();
        // A null ShowType becomes "", because a Java switch on a null String throws a
        // NullPointerException.
        String showType = news.ShowType != null ? news.ShowType : "";
        // Card kinds are checked first, so an item with a card ShowType becomes a card even when
        // IsAtlas or IsBigPic is 1.
        BaseViewModel card = toCard(news, showType, news.items != null ? news.items : Collections.emptyList());
        if (card != null) {
            return card;
        }
        switch (showType) {
            case SHOW_BANNER:
                News_ad ad = new News_ad();
                // BigPic is used when it is non-empty; if it is null or "", the image falls back
                // to pic.
                ad.ImgUrl = TextUtils.isEmpty(news.BigPic) ? news.pic : news.BigPic;
                ad.miniUrl = news.MiniUrl;
                ad.classid = news.ClassID;
                ad.Statusdirect = news.Statusdirect;
                return ad;
            case SHOW_LABEL:
                TitleLabelViewModel label = new TitleLabelViewModel();
                label.itemImgUrl = news.pic;
                label.itemTitle = news.Title;
                return label;
            case SHOW_CITY:
                CityViewModel city = new CityViewModel();
                city.title = news.Title;
                city.imageUrl = news.pic;
                city.cityName = news.Title;
                city.adviceId = news.ColumnID;
                return city;
            case SHOW_PICTURE:
                PictureViewModel picture = new PictureViewModel();
                picture.imageUrl = news.pic;
                return picture;
            // An unmatched ShowType continues to the flag checks below.
            default:
        }
        // The gallery check comes before the big-picture check, so an item with both IsAtlas and
        // IsBigPic set to 1 becomes a gallery.
        if (news.IsAtlas == 1) {
            TujiViewModel tuji = new TujiViewModel();
            tuji.title = title(news);
            // With fewer than three pictures, the gallery shows one image, taken from BigPic or
            // pic, and the list is ignored. With three or more, the first three are shown. For
            // example, with 5 pictures image1 to image3 come from pics 0 to 2, and pics 3 and 4
            // are dropped.
            tuji.isOne = pics.size() < 3;
            tuji.image1 = tuji.isOne ? (TextUtils.isEmpty(news.BigPic) ? news.pic : news.BigPic) : pics.get(0);
            tuji.image2 = tuji.isOne ? null : pics.get(1);
            tuji.image3 = tuji.isOne ? null : pics.get(2);
            tuji.label = news.Tag;
            tuji.hits = news.ReadCount;
            tuji.tags = news.TagColors;
            tuji.bottomViewModel = bottom(news);
            return tuji;
        }
        if (news.IsBigPic == 1) {
            BigPictureViewModel big = new BigPictureViewModel();
            big.title = title(news);
            big.picUrl = TextUtils.isEmpty(news.BigPic) ? news.pic : news.BigPic;
            big.liveState = news.Statusdirect;
            big.bottomViewModel = bottom(news);
            return big;
        }
        // Reached with one or more pictures and no gallery or big-picture flag.
        if (!pics.isEmpty()) {
            MultiplePicturesViewModel multiple = new MultiplePicturesViewModel();
            multiple.title = title(news);
            // Caps the layout at three. For example, 5 pictures give layoutType 3, while 2
            // pictures give layoutType 2 with image2 left null.
            multiple.layoutType = Math.min(pics.size(), 3);
            multiple.image0 = pics.get(0);
            multiple.image1 = pics.size() > 1 ? pics.get(1) : null;
            multiple.image2 = pics.size() > 2 ? pics.get(2) : null;
            multiple.tagText = news.Tag;
            multiple.tagBgColor = firstColor(news);
            multiple.tagGradientColors = news.TagColors;
            multiple.bottomViewModel = bottom(news);
            return multiple;
        }
        // This is the last fallback: an item with no card, no simple ShowType, no flag and no
        // pictures shows as a title-only row.
        NoPictureViewModel text = new NoPictureViewModel();
        text.titleStringBuilder = title(news);
        text.tagText = news.Tag;
        text.tagColorStart = firstColor(news);
        text.tagColorEndList = news.TagColors;
        text.bottomViewModel = bottom(news);
        return text;
    }

    /**
     * The cards, made of the item and its own items: topics (zhuanti_bigpic, zhuanti_card,
     * zhuanti_timeline, zhuanti_single, zhuanti_multiple, zhuanti_quick), picks (jingxuan,
     * jingxuan_small, jingxuan_vertical), list cards (hot24_card, city_card), rewen, hot24_video,
     * video, short_video, menu, editor and editor_sub (its first item, compactly); null for a row.
     */
    private static BaseViewModel toCard(News_list news, String showType, List<News_list> items) {
        // items is never null here, because toViewModel passes an empty list instead. A card with
        // no items is still built, just with no inner rows.
        switch (showType) {
            case "zhuanti_bigpic":
            case "zhuanti_card":
                // Both kinds share the ZhuantiBigPicViewModel fields. Only "zhuanti_card" creates
                // the ZhuantiArticalCardViewModel subtype.
                ZhuantiBigPicViewModel bigPic = showType.equals("zhuanti_card") ? new ZhuantiArticalCardViewModel() : new ZhuantiBigPicViewModel();
                bigPic.title = title(news);
                bigPic.setTid(news.ID);
                bigPic.setPicture_url(news.pic);
                for (News_list item : items) {
                    bigPic.getTopic().getNews().add(topicItem(item));
                }
                // Only this branch records a count. For example, 4 inner items give a count of 4.
                bigPic.getTopic().count = items.size();
                return bigPic;
            case "zhuanti_timeline":
            case "zhuanti_single":
            case "zhuanti_multiple":
                // Picks the subtype by exact ShowType, and "zhuanti_timeline" gets the base type.
                // All three then fill the same title, ID, picture and items.
                ZhuantiTimeLineViewModel topic = showType.equals("zhuanti_single") ? new ZhuantiSinglePictureHorizontalScrollViewModel()
                        : showType.equals("zhuanti_multiple") ? new ZhuantiMultiplePictureHorizontalScrollViewModel() : new ZhuantiTimeLineViewModel();
                topic.title = title(news);
                topic.setTid(news.ID);
                topic.setPicture_url(news.pic);
                for (News_list item : items) {
                    topic.getTopic().getItems().add(topicItem(item));
                }
                return topic;
            case "zhuanti_quick":
                ZhuantiQuickViewModel quick = new ZhuantiQuickViewModel();
                quick.title = title(news);
                quick.tid = news.ID;
                for (News_list item : items) {
                    quick.topic.list.add(topicItem(item));
                }
                return quick;
            case "jingxuan":
                JingXuanViewModel picks = new JingXuanViewModel();
                picks.setTitle(title(news));
                for (News_list item : items) {
                    picks.getDataList().add(pick(item));
                }
                return picks;
            case "jingxuan_small":
                JingXuanSmallViewModel small = new JingXuanSmallViewModel();
                small.title = news.Title;
                // Always turns on auto-scroll for this card, whatever the item holds.
                small.autoScroll = true;
                for (News_list item : items) {
                    small.items.add(pick(item));
                }
                return small;
            case "jingxuan_vertical":
                JingXuanVerticalViewModel vertical = new JingXuanVerticalViewModel();
                vertical.title = news.Title;
                for (News_list item : items) {
                    vertical.items.add(pick(item));
                }
                return vertical;
            case "hot24_card":
            case "city_card":
                ListcardViewModel card = new ListcardViewModel();
                // Only "city_card" gets the CITY type; "hot24_card" gets HOT_24. Each row copies
                // the card's type, so the rows always match their card.
                card.cardType = showType.equals("city_card") ? ListcardViewModel.CITY : ListcardViewModel.HOT_24;
                card.title = news.Title;
                card.cityTitle = news.Title;
                card.cityName = news.ClassCn;
                card.picUrl = news.pic;
                for (News_list item : items) {
                    ListcardItemViewModel row = fill(new ListcardItemViewModel(), item);
                    row.cardType = card.cardType;
                    row.linkType = item.LinkType;
                    row.title = item.Title;
                    card.newsList.add(row);
                }
                return card;
            case "rewen":
                ReWenViewModel reWen = new ReWenViewModel();
                // The type is 1 when Tag is non-empty and 0 when Tag is null or "".
                reWen.newsData.type = TextUtils.isEmpty(news.Tag) ? 0 : 1;
                reWen.newsData.pushtime = news.PublishTime;
                reWen.newsData.title = title(news);
                reWen.newsData.picUrl = news.pic;
                reWen.newsData.className = news.ClassCn;
                // The model refers to itself as its own item view model.
                reWen.itemViewModel = reWen;
                return reWen;
            case "hot24_video":
                Hot24VideoViewModel hot24Video = new Hot24VideoViewModel();
                // Wraps a full video model built from the same item.
                hot24Video.videoViewModel = video(news);
                return hot24Video;
            case "video":
                return video(news);
            case "short_video":
                DuanShiPinViewModel shortVideos = new DuanShiPinViewModel();
                shortVideos.title = news.Title;
                for (News_list item : items) {
                    DuanShiPinSubViewModel witness = fill(new DuanShiPinSubViewModel(), item);
                    witness.id = item.ID;
                    witness.title = item.Title;
                    witness.picture = item.pic;
                    witness.duration = item.Duration;
                    // "1" shows the video title and "0" hides it, depending on whether the inner
                    // item has a non-empty title.
                    witness.show_video_title = TextUtils.isEmpty(item.Title) ? "0" : "1";
                    shortVideos.datas.add(witness);
                }
                // Uses the first inner item's ID, or null when there are no inner items.
                shortVideos.witnessId = items.isEmpty() ? null : items.get(0).ID;
                return shortVideos;
            case "menu":
                FunctionMenuViewModel menu = new FunctionMenuViewModel();
                for (News_list item : items) {
                    // Each menu entry is copied by writing the item to JSON and reading that JSON
                    // back as NewsMenu, so only values whose JSON names match carry over.
                    menu.newsMenuList.add(GsonUtils.fromLocalJson(GsonUtils.toJson(item), NewsMenu.class));
                }
                return menu;
            case "editor":
                EditorViewModel editor = new EditorViewModel();
                editor.title = news.Title;
                editor.post_user_nickname = news.Editor;
                for (News_list item : items) {
                    EditorBannerItemViewModel banner = fill(new EditorBannerItemViewModel(), item);
                    banner.title = item.Title;
                    banner.ypic = item.pic;
                    banner.historyId = item.ID;
                    editor.data.add(banner);
                }
                return editor;
            case "editor_sub":
                EditorSubViewModel editorSub = new EditorSubViewModel();
                // Only the first inner item is used. With no items, the sub view model is never
                // set.
                if (!items.isEmpty()) {
                    NewsNormalViewModel picked = fill(new NewsNormalViewModel(), items.get(0));
                    picked.picUrl = items.get(0).pic;
                    picked.title = title(items.get(0));
                    editorSub.viewModel = picked;
                }
                return editorSub;
            default:
                return null;
        }
    }

    /** An item of a topic card. */
    private static ZhuantiTextViewModel topicItem(News_list item) {
        ZhuantiTextViewModel topicItem = fill(new ZhuantiTextViewModel(), item);
        topicItem.title = title(item);
        topicItem.class_name = item.ClassCn;
        topicItem.picture_url = item.pic;
        topicItem.publish_time = item.PublishTime;
        topicItem.tid = item.ID;
        // An inner item with a positive Duration also gets a video model; for 0 or less it gets
        // none.
        topicItem.viewModel = item.Duration > 0 ? video(item) : null;
        return topicItem;
    }

    /** An item of a picks card. */
    private static JingXuanViewModel.JingXuanItemViewModel pick(News_list item) {
        JingXuanViewModel.JingXuanItemViewModel pick = fill(new JingXuanViewModel.JingXuanItemViewModel(), item);
        pick.title = item.Title;
        pick.imageUrl = item.pic;
        // As with topic items, a positive Duration attaches a video model.
        pick.viewModel = item.Duration > 0 ? video(item) : null;
        return pick;
    }

    /**
     * Adds playback data on top of toVideoViewModel, using the item's own ClassID. It replaces any
     * Video already in the package, and it relies on VideoViewModel having created videoPackage.
     */
    private static VideoViewModel video(News_list news) {
        VideoViewModel video = toVideoViewModel(news, news.ClassID);
        video.videoPackage.video = new VideoPackage.Video();
        video.videoPackage.video.url = news.video;
        video.videoPackage.video.cover = news.pic;
        video.videoPackage.video.duration = news.Duration;
        video.support = news.Support;
        video.benType = news.benType;
        video.media = news.media;
        video.is_media = news.is_media;
        video.is_video_topic = news.is_video_topic;
        video.topic_id = news.topic_id;
        video.topic_title = news.topic_title;
        video.liveState = news.Statusdirect;
        return video;
    }

    /**
     * Returns the same instance it was given, so it can wrap a constructor call. newsListString
     * holds the item's full JSON, so every model carries its own item's data.
     */
    private static <T extends BaseViewModel> T fill(T viewModel, News_list news) {
        viewModel.router = news.getRouter();
        viewModel.newsId = news.ID;
        viewModel.classId = news.ClassID;
        viewModel.url = news.Url;
        viewModel.newsListString = GsonUtils.toJson(news);
        return viewModel;
    }

    /**
     * A null title gives an empty builder. Each call creates a new builder, so a span added to one
     * row's title never reaches another row.
     */
    private static SpannableStringBuilder title(News_list news) {
        return new SpannableStringBuilder(news.Title != null ? news.Title : "");
    }

    /**
     * Returns the first tag color, or null when the list is null or empty. For example, with
     * colors [a, b] it returns a.
     */
    private static String firstColor(News_list news) {
        return news.TagColors != null && !news.TagColors.isEmpty() ? news.TagColors.get(0) : null;
    }

    /**
     * Builds a new bottom bar for each call, so rows never share one.
     */
    private static CommonBottomViewModel bottom(News_list news) {
        CommonBottomViewModel bottom = new CommonBottomViewModel();
        bottom.className = news.ClassCn;
        bottom.publishTime = news.PublishTime;
        bottom.readNumber = news.ReadCount;
        return bottom;
    }
}
