/*
 * Binds the list item's text view to a TryAllContentViewModel and to the app-wide text size
 * setting. Three dirty bits record what changed: setViewModel sets 0x2, a change to the observed
 * BaseApplication.sTextSizeProgress sets 0x1, and invalidateAll sets 0x4. executeBindings copies
 * and clears the bits under the lock. It recomputes the text when 0x2 or 0x4 is set and the size
 * when 0x1 or 0x4 is set, so a full invalidation refreshes both.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnsearch.BR;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel;

public class NewsListItemTryAllContentViewBindingImpl extends NewsListItemTryAllContentViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings puts the root in slot 0 and the text view in slot 1,
        // matching the casts below.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NewsListItemTryAllContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NewsListItemTryAllContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the text size LiveData, registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit is set, and it falls inside both the 0x5 and 0x6 masks
                // tested in executeBindings.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Returns false for any other id so callers can tell the value was not applied. A
        // non-TryAllContentViewModel value for BR.viewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((TryAllContentViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TryAllContentViewModel ViewModel) {
        // The field is written before the bit is set and the rebind requested, so the next
        // executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the text size LiveData registered in executeBindings. Changes to any
        // other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onTextSizeProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    public final boolean onTextSizeProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> TextSizeProgress, int fieldId) {
        // Only a whole-value change, BR._all, sets the size bit. Returning true tells the
        // framework that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float textSizePx = 0f;
        java.lang.String viewModelText = null;
        TryAllContentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {
                // read BaseApplication.sTextSizeProgress
                LiveData textSizeProgress = BaseApplication.sTextSizeProgress;
                // Re-registering on every size pass keeps the observer on the current LiveData
                // instance. LiveData delivers updates only while a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, textSizeProgress);
                // read @dimen/x12 + BaseApplication.sTextSizeProgress.getValue()
                textSizePx = this.contentTextView.getResources().getDimension(R.dimen.x12)
                        + ViewDataBinding.safeUnbox(textSizeProgress != null ? (java.lang.Float) textSizeProgress.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null view model leaves viewModelText null, so setText is given null.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter compares the new value with the current text and skips the call when
            // they are the same.
            TextViewBindingAdapter.setText(this.contentTextView, viewModelText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The size is in raw pixels. Example: x12 resolving to 36 px with progress 4 gives 40 px.
            // A null progress adds 0.
            this.contentTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BaseApplication.sTextSizeProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
