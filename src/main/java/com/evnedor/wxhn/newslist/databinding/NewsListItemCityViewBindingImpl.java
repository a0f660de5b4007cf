/*
 * Binds a CityViewModel onto the city item. setViewModel records a dirty bit and schedules a
 * rebind; executeBindings later takes and clears the bits under the object lock and pushes the
 * image URL, the title text and the bottom-divider flag to the views. Bit 0x1 marks a view-model
 * change and 0x2 a full invalidation, and either one triggers the same complete rebind. No
 * observable fields are tracked, so setViewModel and invalidateAll are the only sources of
 * updates.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class NewsListItemCityViewBindingImpl extends NewsListItemCityViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions fill slots 4 and 5 of the six-slot array
        // that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_location, 4);
        sViewsWithIds.put(R.id.tv_jingxuan, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.view.View mboundView3;

    public NewsListItemCityViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NewsListItemCityViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Slot 0 is the root FrameLayout,
        // slots 1 to 3 hold the views with expressions, and slots 4 and 5 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[1]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[5]
            );
        // These lines clear the tags the layout used to locate bound views; setRootTag then ties
        // the root back to this binding.
        this.cityImage.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with 0x2, so the first executeBindings binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 alone is enough because executeBindings tests
                // the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.viewModel returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.city.CityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.city.CityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified first; the rebind itself is scheduled, not run
        // immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, because no local fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that a setViewModel arriving
        // mid-pass sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisibleBottomDivider = false;
        java.lang.String viewModelTitle = null;
        com.evnedor.wxhn.newslist.home.views.city.CityViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stand: a null image URL, a null title and a
                // false divider flag.
                if (viewModel != null) {
                    // read viewModel.showBottomLine
                    viewModelVisibleBottomDivider = viewModel.isShowBottomLine();
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImageUrl(this.cityImage, viewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // mboundView3 receives the flag read from isShowBottomLine.
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.setVisible(this.mboundView3, viewModelVisibleBottomDivider);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
