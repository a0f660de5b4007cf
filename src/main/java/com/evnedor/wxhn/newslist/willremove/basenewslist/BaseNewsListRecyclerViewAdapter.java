/*
 * Holds the view models a news list shows and turns each one into a row view. A model's exact
 * runtime class decides its row: a NewsListComposableView when NewsListComposableManager has a
 * card for the class, or else the view made by that class's RowFactory in ROWS. Every way into
 * dataList passes through addShown, which drops models of other classes, so onCreateViewHolder can
 * count on a card or factory existing. View type numbers are indexes into a static TYPES list that
 * all adapters share, numbered in the order classes first appear.
 */
package com.evnedor.wxhn.newslist.willremove.basenewslist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableManager;
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableView;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureView;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.city.CityView;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesView;
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel;
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureView;
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureView;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelView;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiView;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinView;
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel;
import com.evnedor.wxhn.newslist.home.views.functionmenu.FunctionMenuView;
import com.evnedor.wxhn.newslist.home.views.functionmenu.FunctionMenuViewModel;
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24VideoView;
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24VideoViewModel;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanView;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallView;
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel;
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalView;
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel;
import com.evnedor.wxhn.newslist.home.views.listcard.ListCardView;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenView;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollView;
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua.ZhuantiMultiplePictureHorizontalScrollView;
import com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua.ZhuantiMultiplePictureHorizontalScrollViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti.ZhuantiQuickView;
import com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti.ZhuantiQuickViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardView;
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel;
import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicView;
import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a news list: one row view per view model, the Compose card registered for the
 * model's class (NewsListComposableManager) or else the row kind ROWS holds for it. Models of a
 * kind without either are not shown.
 */
public class BaseNewsListRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    /**
     * Makes a new row view for a context on every call, so rows are never shared.
     */
    public interface RowFactory {
        View create(Context context);
    }

    /**
     * Lookups use getClass(), so a subclass is not shown through its parent's entry. That is why
     * ZhuantiArticalCardViewModel has its own entry although it extends ZhuantiBigPicViewModel.
     * Entries added later affect only models added after that.
     */
    public static final Map<Class<? extends BaseViewModel>, RowFactory> ROWS = new LinkedHashMap<>();
    /**
     * Grows once per new class and never shrinks, so a view type number means the same class for
     * the life of the process, in every adapter.
     */
    private static final List<Class<? extends BaseViewModel>> TYPES = new ArrayList<>();

    static {
        ROWS.put(NoPictureViewModel.class, NoPictureView::new);
        ROWS.put(PictureViewModel.class, PictureView::new);
        ROWS.put(MultiplePicturesViewModel.class, context -> new MultiplePicturesView(context, false));
        ROWS.put(BigPictureViewModel.class, context -> new BigPictureView(context, false));
        ROWS.put(TitleLabelViewModel.class, context -> new TitleLabelView(context, false));
        ROWS.put(TujiViewModel.class, context -> new TujiView(context, false));
        ROWS.put(CityViewModel.class, context -> new CityView(context, false));
        ROWS.put(ZhuantiBigPicViewModel.class, context -> new ZhuantiBigPicView(context, false));
        ROWS.put(ZhuantiArticalCardViewModel.class, context -> new ZhuantiArticalCardView(context, false));
        ROWS.put(ZhuantiSinglePictureHorizontalScrollViewModel.class, context -> new ZhuantiSinglePictureHorizontalScrollView(context, false));
        ROWS.put(ZhuantiMultiplePictureHorizontalScrollViewModel.class, context -> new ZhuantiMultiplePictureHorizontalScrollView(context, false));
        ROWS.put(ZhuantiQuickViewModel.class, ZhuantiQuickView::new);
        ROWS.put(JingXuanViewModel.class, JingXuanView::new);
        ROWS.put(JingXuanSmallViewModel.class, JingXuanSmallView::new);
        ROWS.put(JingXuanVerticalViewModel.class, JingXuanVerticalView::new);
        ROWS.put(ListcardViewModel.class, ListCardView::new);
        ROWS.put(ReWenViewModel.class, ReWenView::new);
        ROWS.put(Hot24VideoViewModel.class, Hot24VideoView::new);
        ROWS.put(DuanShiPinViewModel.class, DuanShiPinView::new);
        ROWS.put(FunctionMenuViewModel.class, FunctionMenuView::new);
    }

    /**
     * Public, but edits made to it directly skip both the addShown filter and the change
     * notifications.
     */
    public final ArrayList<BaseViewModel> dataList = new ArrayList<>();

    public BaseNewsListRecyclerViewAdapter(List<BaseViewModel> list) {
        // No notification is sent here, since the adapter is not attached to a list yet.
        addShown(list);
    }

    public void setData(List<BaseViewModel> list) {
        // Clears the list and refills it, then rebinds every row.
        dataList.clear();
        addShown(list);
        notifyDataSetChanged();
    }

    public void addData(List<BaseViewModel> list) {
        // The old size is taken before adding. For example, with 10 rows held and 7 given of which
        // 5 can be shown, it notifies 5 inserted from position 10. If none can be shown, the count
        // is 0.
        int start = dataList.size();
        addShown(list);
        notifyItemRangeInserted(start, dataList.size() - start);
    }

    public void removeItem(BaseViewModel item) {
        // indexOf uses equals and finds the first match; only that one is removed, and nothing
        // happens when there is no match.
        int position = dataList.indexOf(item);
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    private void addShown(List<BaseViewModel> list) {
        if (list != null) {
            for (BaseViewModel item : list) {
                // Null items, and classes with neither a ROWS entry nor a card, are skipped
                // silently.
                if (item != null && (ROWS.containsKey(item.getClass()) || NewsListComposableManager.hasCard(item.getClass()))) {
                    dataList.add(item);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends BaseViewModel> type = dataList.get(position).getClass();
        // TYPES is shared across adapters, so the check, add and lookup are done under one lock;
        // otherwise two threads could add the same class twice. For example, if the first
        // NoPictureViewModel seen gets 0 and then a TitleLabelViewModel gets 1, those numbers hold
        // in every adapter.
        synchronized (TYPES) {
            if (!TYPES.contains(type)) {
                TYPES.add(type);
            }
            return TYPES.indexOf(type);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType always comes from getItemViewType, so the index already exists in TYPES.
        Class<? extends BaseViewModel> type = TYPES.get(viewType);
        // A Compose card wins over a ROWS entry when a class has both. ROWS.get is non-null here
        // only because addShown let the model in through its ROWS entry.
        View row = NewsListComposableManager.hasCard(type) ? new NewsListComposableView(parent.getContext()) : ROWS.get(type).create(parent.getContext());
        // Rows are made without a parent, so they are given full width and height that fits their
        // content.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }
}
