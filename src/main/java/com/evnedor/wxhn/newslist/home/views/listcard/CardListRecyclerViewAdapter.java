/*
 * Adapts a list of models to a vertical timeline list in which each row is a TitleCommentView. The
 * view type of each row comes from its position in the list, and the holder uses that type to draw
 * the timeline connector, so the first, last and middle rows can differ.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

import com.evnedor.wxhn.newslist.R;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class CardListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BaseViewModel> items = new ArrayList<>();


    /**
     * Copies the caller's elements into the adapter's own list; a null argument throws from
     * addAll.
     */
    public CardListRecyclerViewAdapter(List<BaseViewModel> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type encodes where the row sits relative to the item count, for example whether it
        // is the first or the last row, so the timeline can draw its line segments to match.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end are ignored instead of throwing.
        if(items != null && position < items.size())
            ((IView) holder.itemView).setData(items.get(position));
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Each row is a TitleCommentView, whatever its view type.
        TitleCommentView view = new TitleCommentView(parent.getContext());

        view.setLayoutParams(params);

        // The view type computed above is passed on so the holder can set up the line once when it
        // is created.
        return new TimeLineViewHolder(view, viewType);
    }

    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;

        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);

            // The row layout must contain a view with id timeline; otherwise the lookup returns
            // null and the initLine call throws.
            timeline = itemView.findViewById(R.id.timeline);
            timeline.initLine(viewType);
        }
    }
}
