/*
 * Binds title_view_layout to a JingXuanViewModel: the title text and its size, and whether the
 * more icon shows. Setters and the shared text-size LiveData only set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and updates only what they cover.
 * Bit 0x1 is the text size, 0x2 a new view model and 0x4 a full refresh, so masks 0x5 and 0x6
 * select the size work and the model work. The more container is held for callers, and the
 * bindings never write to it.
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
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

public class TitleViewLayoutBindingImpl extends TitleViewLayoutBinding  {

    /**
     * Null because this row includes no other layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with id more has no expressions. It lands in slot 3 and is passed on as the
        // base class field more.
        sViewsWithIds.put(R.id.more, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView moreIcon;
    // 标记，用于判断数据变化
    public long dirtyFlags = -1L;
    public TitleViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 moreIcon, 2 titleText and 3 the more container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TitleViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the text-size LiveData in local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            );
        // The layout root is kept separately as rootLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreIcon = (android.widget.ImageView) bindings[1];
        // Tags are cleared on the bound views; more is found by its id and has no binding tag to
        // clear.
        this.moreIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass; bit 0x4 matches both masks, so the title, icon and size are
        // all set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 alone already covers every binding.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; another id returns false and sets nothing.
        if (BR.viewModel == variableId) {
            setJingXuanViewModel((JingXuanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJingXuanViewModel(@Nullable JingXuanViewModel JingXuanViewModel) {
        this.mJingXuanViewModel = JingXuanViewModel;
        synchronized(this) {
            // Marks only the view-model bit, so the text size is left alone unless 0x1 or 0x4 is
            // also set.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSizeProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> SizeProgress, int fieldId) {
        // Only BR._all, the report of a LiveData value change, sets the size bit.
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
        // The bits are copied and cleared under the lock, so a change arriving mid-pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float javaLangFloatValueSizeProgress = 0;
        boolean jingXuanViewModelGetTypeIsZero = false;
        androidx.lifecycle.LiveData<java.lang.Float> SizeProgress = null;
        android.content.res.Resources titleTextResources = null;
        float titleTextandroidDimenX15 = 0;
        android.text.SpannableStringBuilder JingXuanViewModelGetTitle = null;
        java.lang.Float javaLangFloatSizeProgressGetValue = null;
        com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel JingXuanViewModel = mJingXuanViewModel;
        float titleTextandroidDimenX15JavaLangFloatValueSizeProgress = 0;
        int jingXuanViewModelGetType = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // read BaseApplication.sTextSizeProgress
                SizeProgress = BaseApplication.sTextSizeProgress;
                // Registered again on each pass, so field 0 tracks the current LiveData and its
                // changes come back through onFieldChange.
                updateLiveDataRegistration(0, SizeProgress);


                if (SizeProgress != null) {
                    // read BaseApplication.sTextSizeProgress.getValue()
                    javaLangFloatSizeProgressGetValue = SizeProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(BaseApplication.sTextSizeProgress.getValue())
                javaLangFloatValueSizeProgress = androidx.databinding.ViewDataBinding.safeUnbox(javaLangFloatSizeProgressGetValue);
                // read @dimen/x15
                titleTextResources = this.titleText.getResources();
                // The title size in pixels is dimen x15 plus the progress; for example 45px and
                // 1.5 give 46.5px, and a null value adds 0.
                titleTextandroidDimenX15 = titleTextResources.getDimension(R.dimen.x15);
                // read @dimen/x15 + BaseApplication.sTextSizeProgress.getValue()
                titleTextandroidDimenX15JavaLangFloatValueSizeProgress = titleTextandroidDimenX15 + javaLangFloatValueSizeProgress;
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null model leaves the title null and the type at 0.
                if (JingXuanViewModel != null) {
                    // read JingXuanViewModel.getTitle()
                    JingXuanViewModelGetTitle = JingXuanViewModel.getTitle();
                    // read JingXuanViewModel.getType()
                    jingXuanViewModelGetType = JingXuanViewModel.getType();
                }


                // read JingXuanViewModel.getType() == 0
                jingXuanViewModelGetTypeIsZero = (jingXuanViewModelGetType) == (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // moreIcon gets true only when getType() returns 0, so type 0 passes true and type 1
            // passes false; a null view model also passes true, because the type keeps its default
            // of 0.
            CommonBindingAdapters.setIconVisibility(this.moreIcon, jingXuanViewModelGetTypeIsZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, JingXuanViewModelGetTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The unit is pixels because getDimension already returns pixels.
            this.titleText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, titleTextandroidDimenX15JavaLangFloatValueSizeProgress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): BaseApplication.sTextSizeProgress
        flag 1 (0x2L): JingXuanViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
