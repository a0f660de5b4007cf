/*
 * Binds a news list row made of an icon image and a title to a TitleLabelViewModel, and sizes the
 * title from a shared text-size LiveData. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values into the views. Bit 0x1 marks a text-size change, 0x2 a new view model
 * and 0x4 a full refresh that covers both, so every change has to pass through dirtyFlags before
 * the next executeBindings picks it up.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;

/**
 * 包含一张图片和标题
 */
public class NewsListItemTitleLabelBindingImpl extends NewsListItemTitleLabelBinding  {

    /**
     * Both are null because the row includes no other layout and keeps no view only for its id, so
     * mapBindings fills slots only from views that carry binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // 标记，用于判断数据变化
    public long dirtyFlags = -1L;
    public NewsListItemTitleLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 holds the root LinearLayout, 1 the icon and 2 the title, and the other
        // constructor reads them by those fixed indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsListItemTitleLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; field 0 is the text-size LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            );
        // Tags are cleared once the views are collected in bindings, so the views no longer carry
        // the layout's binding markers.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; bit 0x4 makes both branches of executeBindings run, so the row
        // is filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone matches both masks 0x5 and 0x6, so
                // one pass re-reads the text size and the view model.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, including the initial -1L before invalidateAll
            // replaces it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((TitleLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TitleLabelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit, so the next pass reloads the image and title but
            // leaves the text size alone unless 0x1 or 0x4 is also set.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; any other id falls
                // through to false.
                return onChangeSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSizeProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> SizeProgress, int fieldId) {
        // Reacts only to BR._all, which is how a LiveData value change is reported here; other ids
        // return false without setting a bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that lands during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float javaLangFloatValueSizeProgress = 0;
        java.lang.String viewModelItemImgUrl = null;
        java.lang.Float javaLangFloatSizeProgressGetValue = null;
        android.content.res.Resources titleViewResources = null;
        float titleViewandroidDimenX13 = 0;
        float titleViewandroidDimenX13JavaLangFloatValueSizeProgress = 0;
        java.lang.String viewModelItemTitle = null;
        com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Float> SizeProgress = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // read BaseApplication.sTextSizeProgress
                SizeProgress = BaseApplication.sTextSizeProgress;
                // Registering again on each pass keeps field 0 pointed at the current LiveData, so
                // later value changes come back through onFieldChange.
                updateLiveDataRegistration(0, SizeProgress);


                if (SizeProgress != null) {
                    // read BaseApplication.sTextSizeProgress.getValue()
                    javaLangFloatSizeProgressGetValue = SizeProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(BaseApplication.sTextSizeProgress.getValue())
                javaLangFloatValueSizeProgress = androidx.databinding.ViewDataBinding.safeUnbox(javaLangFloatSizeProgressGetValue);
                // read @dimen/x13
                titleViewResources = this.titleView.getResources();
                // The size in pixels is dimen x13 plus the progress value; for example 39px with a
                // progress of 3.0 gives 42px, and a null or unset value unboxes to 0, so the title
                // falls back to the plain dimension.
                titleViewandroidDimenX13 = titleViewResources.getDimension(R.dimen.x13);
                // read @dimen/x13 + BaseApplication.sTextSizeProgress.getValue()
                titleViewandroidDimenX13JavaLangFloatValueSizeProgress = titleViewandroidDimenX13 + javaLangFloatValueSizeProgress;
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null view model leaves the url and title null, and those nulls are still
                // passed to the adapters below.
                if (ViewModel != null) {
                    // read ViewModel.itemImgUrl
                    viewModelItemImgUrl = ViewModel.itemImgUrl;
                    // read ViewModel.itemTitle
                    viewModelItemTitle = ViewModel.itemTitle;
                }
        }
        // Views are written only after all reads, and each group only when its own bits are set,
        // so a size change alone never reloads the image.
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingAdapters.loadImage(this.iconView, viewModelItemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelItemTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; treating the
            // value as sp would scale the text a second time.
            this.titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, titleViewandroidDimenX13JavaLangFloatValueSizeProgress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): BaseApplication.sTextSizeProgress
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
