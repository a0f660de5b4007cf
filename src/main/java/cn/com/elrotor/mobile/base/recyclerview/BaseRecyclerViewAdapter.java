package cn.com.elrotor.mobile.base.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows are IView row views held by BaseViewHolder.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
