/*
 * Concrete binding for the search result layout that has no variables or observed fields, so its
 * only job is to find the views and pass them to the parent constructor. sViewsWithIds maps each
 * view id to a slot in the bindings array. mapBindings fills eight slots, the root plus seven ids,
 * and the second constructor casts each slot to its field type. The dirty-flag methods follow the
 * data binding cycle, but executeBindings has nothing to apply, so a rebind only clears the flag.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.R;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the constructor below. Slot 0 is the root,
        // which needs no id entry.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 2);
        sViewsWithIds.put(R.id.search_channel_layout_id, 3);
        sViewsWithIds.put(R.id.channelRecyclerView, 4);
        sViewsWithIds.put(R.id.mBrowseAllTextView, 5);
        sViewsWithIds.put(R.id.result_type, 6);
        sViewsWithIds.put(R.id.searchRecyclerView, 7);
    }

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 for the root and slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView) bindings[4]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.rootLayout.setTag(null);
        // Stores this binding on the root view after its own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flag that invalidateAll set, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
