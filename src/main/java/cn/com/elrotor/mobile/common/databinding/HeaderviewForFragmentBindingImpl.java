/*
 * Concrete binding for headerview_for_fragment. It collects the layout's views into a seven-slot
 * array, hands them to the abstract parent's fields, and tracks a single dirty flag. The layout
 * declares no variables and no observed fields, so a rebind only clears that flag and sets nothing
 * on the views.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

public class HeaderviewForFragmentBindingImpl extends HeaderviewForFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_with_action_bar, 1);
        sViewsWithIds.put(R.id.fragment_indicaor_layout, 2);
        sViewsWithIds.put(R.id.fragment_indicaor_tabLayout, 3);
        sViewsWithIds.put(R.id.indicator_compose, 4);
        sViewsWithIds.put(R.id.toutiao_mask, 5);
        sViewsWithIds.put(R.id.btn_dingyue, 6);
    }

    public HeaderviewForFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six mapped ids; adding an id needs both a new map entry and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HeaderviewForFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's argument order: slot 0, the root, becomes newsActionBar,
        // and slot 6, filled from btn_dingyue, becomes btnDingyue.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (MySmartTabLayout) bindings[3]
            , (ComposeView) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (ComposeView) bindings[5]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so a later bind on
        // the same root finds this instance.
        this.newsActionBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the binding as needing one pass; requestRebind schedules
                // executeBindings, which clears it.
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
        // With no variables in the layout, this reports success for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then lowers it to 1 until the
     * first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
