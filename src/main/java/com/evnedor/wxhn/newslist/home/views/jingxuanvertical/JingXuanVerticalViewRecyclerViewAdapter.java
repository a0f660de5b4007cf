/*
 * Adapts a list of picked-news item models to a RecyclerView in which every row is a
 * JingXuanVerticalViewItemView of one view type. The adapter keeps its own copy of the list, and
 * each created view is handed that same copy.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;

import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

import java.util.ArrayList;
import java.util.List;

public class JingXuanVerticalViewRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<JingXuanViewModel.JingXuanItemViewModel> items = new ArrayList<>();

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen; passing null throws from addAll.
     */
    public JingXuanVerticalViewRecyclerViewAdapter(List<JingXuanViewModel.JingXuanItemViewModel> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same item view, so one view type covers all positions.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for a position outside the list rather than throwing.
        if(items != null && position < items.size())
            ((IView) holder.itemView).setData(items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wrap-content in both directions lets each item size itself to its layout.
        RecyclerView.LayoutParams params = new  RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        JingXuanVerticalViewItemView view = new JingXuanVerticalViewItemView(parent.getContext());
        view.setLayoutParams(params);
        // Gives the view a reference to this adapter's list, not a copy.
        view.items = items;
        return new BaseViewHolder(view);
    }
}
