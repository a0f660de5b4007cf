/*
 * Binds the bottom line of a news row from a CommonBottomViewModel. setViewModel marks the binding
 * dirty and requests a rebind. executeBindings then writes the column name, the publish time
 * passed through DateUtil.formatPublishTime, and the read number. As an include, it is also driven
 * by a parent that hands it the model and runs its pending bindings in the parent's pass. The
 * picture marker and the not-interested button are only exposed to callers.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

/**
 * Binding for news_list_item_common_bottom_view, the bottom line of a news row: column name,
 * publish time, read count and the "not interested" button.
 */
public class NewsListItemCommonBottomViewBinding extends ViewDataBinding {
    /**
     * Slots 1 to 5 must stay below the array size of 6 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pic_left, 1);
        sViewsWithIds.put(R.id.list_item_class_name, 2);
        sViewsWithIds.put(R.id.list_item_publish_time, 3);
        sViewsWithIds.put(R.id.read_count, 4);
        sViewsWithIds.put(R.id.not_interest, 5);
    }

    public final View viewPicLeft;
    public final TextView className;
    public final TextView publishTime;
    public final TextView readCount;
    public final View notInterest;
    @Nullable
    public CommonBottomViewModel mViewModel;
    /**
     * Guarded by this object's monitor, which the synchronized hasPendingBindings also uses.
     */
    private boolean dirty;

    public NewsListItemCommonBottomViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewsListItemCommonBottomViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        viewPicLeft = (View) bindings[1];
        className = (TextView) bindings[2];
        publishTime = (TextView) bindings[3];
        readCount = (TextView) bindings[4];
        notInterest = (View) bindings[5];
        setRootTag(root);
        // Because of this call, the first pass clears all three texts when no model has been set.
        invalidateAll();
    }

    public void setViewModel(@Nullable CommonBottomViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // The whole method holds the same lock as the blocks that set and clear the flag.
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((CommonBottomViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before binding, so a model set in the middle of the pass
            // schedules another pass.
            dirty = false;
        }
        CommonBottomViewModel viewModel = mViewModel;
        className.setText(viewModel != null ? viewModel.className : null);
        // formatPublishTime runs only when there is a model. Without one, the time text is
        // cleared.
        publishTime.setText(viewModel != null ? DateUtil.formatPublishTime(viewModel.publishTime) : null);
        readCount.setText(viewModel != null ? viewModel.readNumber : null);
    }
}
