package com.evnedor.wxhn.newslist.willremove.basenewslist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a news list: one row view per view model, made by the row kind ROWS holds for the
 * model's class. Models of a kind without a row are not shown.
 */
public class BaseNewsListRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    public interface RowFactory {
        View create(Context context);
    }

    public static final Map<Class<? extends BaseViewModel>, RowFactory> ROWS = new LinkedHashMap<>();
    private static final List<Class<? extends BaseViewModel>> TYPES = new ArrayList<>();

    static {
        ROWS.put(NoPictureViewModel.class, NoPictureView::new);
        ROWS.put(PictureViewModel.class, PictureView::new);
        ROWS.put(MultiplePicturesViewModel.class, context -> new MultiplePicturesView(context, false));
        ROWS.put(BigPictureViewModel.class, context -> new BigPictureView(context, false));
        ROWS.put(TitleLabelViewModel.class, context -> new TitleLabelView(context, false));
        ROWS.put(TujiViewModel.class, context -> new TujiView(context, false));
        ROWS.put(CityViewModel.class, context -> new CityView(context, false));
    }

    public final ArrayList<BaseViewModel> dataList = new ArrayList<>();

    public BaseNewsListRecyclerViewAdapter(List<BaseViewModel> list) {
        addShown(list);
    }

    public void setData(List<BaseViewModel> list) {
        dataList.clear();
        addShown(list);
        notifyDataSetChanged();
    }

    public void addData(List<BaseViewModel> list) {
        int start = dataList.size();
        addShown(list);
        notifyItemRangeInserted(start, dataList.size() - start);
    }

    public void removeItem(BaseViewModel item) {
        int position = dataList.indexOf(item);
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    private void addShown(List<BaseViewModel> list) {
        if (list != null) {
            for (BaseViewModel item : list) {
                if (item != null && ROWS.containsKey(item.getClass())) {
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
        View row = ROWS.get(TYPES.get(viewType)).create(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }
}
