/*
 * Binds a row's model by casting itemView to IView and calling setData on it.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * Holds one row view; the row is an IView, which bind() hands its model.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The unchecked cast relies on itemView implementing IView; any other view throws
     * ClassCastException on its first bind.
     */
    @SuppressWarnings("unchecked")
    public void bind(BaseViewModel viewModel) {
        ((IView<BaseViewModel>) itemView).setData(viewModel);
    }
}
