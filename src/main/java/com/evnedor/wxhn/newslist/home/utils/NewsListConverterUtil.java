package com.evnedor.wxhn.newslist.home.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel;
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the news items of a list answer into the view models of its rows. The row kind comes
 * from ShowType (banner, label, city, picture), else a gallery (IsAtlas 1), a big picture
 * (IsBigPic 1), pictures (one to three) or none.
 */
public class NewsListConverterUtil {
    public static final String SHOW_BANNER = "banner";
    public static final String SHOW_LABEL = "label";
    public static final String SHOW_CITY = "city";
    public static final String SHOW_PICTURE = "picture";

    public static ArrayList<BaseViewModel> convertNewsList(List<News_list> newsList) {
        ArrayList<BaseViewModel> viewModels = new ArrayList<>();
        if (newsList != null) {
            for (News_list news : newsList) {
                viewModels.add(fill(toViewModel(news), news));
            }
        }
        return viewModels;
    }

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
        List<String> pics = news.pics != null ? news.pics : Collections.emptyList();
        String showType = news.ShowType != null ? news.ShowType : "";
        switch (showType) {
            case SHOW_BANNER:
                News_ad ad = new News_ad();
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
            default:
        }
        if (news.IsAtlas == 1) {
            TujiViewModel tuji = new TujiViewModel();
            tuji.title = title(news);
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
        if (!pics.isEmpty()) {
            MultiplePicturesViewModel multiple = new MultiplePicturesViewModel();
            multiple.title = title(news);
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
        NoPictureViewModel text = new NoPictureViewModel();
        text.titleStringBuilder = title(news);
        text.tagText = news.Tag;
        text.tagColorStart = firstColor(news);
        text.tagColorEndList = news.TagColors;
        text.bottomViewModel = bottom(news);
        return text;
    }

    private static <T extends BaseViewModel> T fill(T viewModel, News_list news) {
        viewModel.router = news.getRouter();
        viewModel.newsId = news.ID;
        viewModel.classId = news.ClassID;
        viewModel.url = news.Url;
        viewModel.newsListString = GsonUtils.toJson(news);
        return viewModel;
    }

    private static SpannableStringBuilder title(News_list news) {
        return new SpannableStringBuilder(news.Title != null ? news.Title : "");
    }

    private static String firstColor(News_list news) {
        return news.TagColors != null && !news.TagColors.isEmpty() ? news.TagColors.get(0) : null;
    }

    private static CommonBottomViewModel bottom(News_list news) {
        CommonBottomViewModel bottom = new CommonBottomViewModel();
        bottom.className = news.ClassCn;
        bottom.publishTime = news.PublishTime;
        bottom.readNumber = news.ReadCount;
        return bottom;
    }
}
