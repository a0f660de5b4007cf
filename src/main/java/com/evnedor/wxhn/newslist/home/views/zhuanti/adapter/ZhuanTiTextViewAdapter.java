/*
 * Builds each row as a VocTextView in code and binds it from the list it was given. A tap opens
 * the item's router, then runs the title's mockPerformClick; the row's read state is tied to the
 * item's tid.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.List;

/** A topic's items as title rows; a tap opens the item and marks its title read. */
public class ZhuanTiTextViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held, not copied, so changes to it must be followed by a notify call.
     */
    public final List<ZhuantiTextViewModel> items;

    public ZhuanTiTextViewAdapter(List<ZhuantiTextViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VocTextView title = new VocTextView(parent.getContext());
        title.setTextSize(15);
        title.setTextColor(0xFF222222);
        // 6 dp rounded to pixels, added above and below the text: at density 3 that is 18 px.
        int padding = Math.round(6 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(0, padding, 0, padding);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous holder is enough, because binding reads holder.itemView directly.
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ZhuantiTextViewModel item = items.get(position);
        // The cast holds because onCreateViewHolder only makes VocTextView rows.
        VocTextView title = (VocTextView) holder.itemView;
        title.setText(item.title);
        title.setReadHistoryBindingNewsId(item.getTid(), item.newsListString, item.isHistory);
        // The listener is set again on every bind, so a recycled row opens the item it shows now.
        title.setOnClickListener(v -> {
            IntentUtil.openRouter(v.getContext(), item.router);
            title.mockPerformClick();
        });
    }
}
