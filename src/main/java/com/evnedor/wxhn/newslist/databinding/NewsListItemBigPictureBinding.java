/*
 * Binds a big-picture news row. mapBindings finds the title, picture and live-state views and
 * inflates the included bottom line as its own NewsListItemCommonBottomViewBinding. Setting a
 * BigPictureViewModel marks the binding dirty and requests a rebind. executeBindings then writes
 * the title, loads picUrl into the picture, hands bottomViewModel to the child, and runs the child
 * in the same pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.LiveStateView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;

/**
 * Binding for news_list_item_big_picture: the title, the big picture with its live state, and
 * the bottom line (bottomLayout).
 */
public class NewsListItemBigPictureBinding extends ViewDataBinding {
    /**
     * Size 5 matches the binding array. The include sits under the root (index 0), and its binding
     * lands in slot 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"news_list_item_common_bottom_view"}, new int[]{4},
                new int[]{R.layout.news_list_item_common_bottom_view});
        sViewsWithIds.put(R.id.read_history_title, 1);
        sViewsWithIds.put(R.id.big_picture, 2);
        sViewsWithIds.put(R.id.live_state_view, 3);
    }

    public final VocTextView readHistoryTitle;
    public final ImageView picture;
    public final LiveStateView liveStateView;
    public final NewsListItemCommonBottomViewBinding bottomLayout;
    @Nullable
    public BigPictureViewModel mViewModel;
    /**
     * Guarded by this object's monitor. setViewModel and invalidateAll set it, and executeBindings
     * clears it at the start of each pass.
     */
    private boolean dirty;

    public NewsListItemBigPictureBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewsListItemBigPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        readHistoryTitle = (VocTextView) bindings[1];
        picture = (ImageView) bindings[2];
        liveStateView = (LiveStateView) bindings[3];
        bottomLayout = (NewsListItemCommonBottomViewBinding) bindings[4];
        // Registers the child so that settings applied to this binding, such as a lifecycle owner,
        // also reach the bottom line.
        setContainedBinding(bottomLayout);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even if no model is ever set.
        // bottomLayout must already be assigned, because invalidateAll touches it.
        invalidateAll();
    }

    public void setViewModel(@Nullable BigPictureViewModel viewModel) {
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
        // Invalidating the row also invalidates the included bottom line.
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked under its lock. The child is asked outside that
            // lock, so the two locks are never held together.
            if (dirty) {
                return true;
            }
        }
        return bottomLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((BigPictureViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the model is read, so a setViewModel during the pass
            // marks the binding dirty again and gets another pass.
            dirty = false;
        }
        // The model is read once into a local, so every view in this pass comes from the same
        // model.
        BigPictureViewModel viewModel = mViewModel;
        readHistoryTitle.setText(viewModel != null ? viewModel.title : null);
        CommonBindingAdapters.loadImage(picture, viewModel != null ? viewModel.picUrl : null);
        bottomLayout.setViewModel(viewModel != null ? viewModel.bottomViewModel : null);
        // Runs the child's pending bindings now rather than in a later frame, so the bottom line
        // updates together with the row.
        executeBindingsOn(bottomLayout);
    }
}
