/*
 * Binds a MultiplePicturesViewModel onto the multiple-pictures item and scales its title by a
 * shared text-size LiveData. Dirty bits record what changed: 0x1 for the text size, 0x2 for the
 * included bottom view, 0x4 for the view model and 0x8 for a full invalidation. executeBindings
 * takes the bits under the lock. It recomputes the title size for 0x1 or 0x8 and the model-derived
 * text, images and visibilities for 0x4 or 0x8, then runs the included bottomView binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to bottomView so that the
 * two bindings stay in step.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

public class NewsListItemMultiplePicturesBindingImpl extends NewsListItemMultiplePicturesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has sixteen slots. Slot 3, the bottom LinearLayout, includes
        // news_list_item_common_bottom_view, and that layout's binding lands in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"news_list_item_common_bottom_view"},
            new int[] {15},
            new int[] {com.evnedor.wxhn.newslist.R.layout.news_list_item_common_bottom_view});
        sViewsWithIds = new SparseIntArray();
        // list_line has an id but no expression, and it takes slot 14.
        sViewsWithIds.put(com.evnedor.wxhn.newslist.R.id.list_line, 14);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView10;
    @NonNull
    public final android.widget.ImageView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.ImageView mboundView13;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.ImageView mboundView8;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView9;

    public NewsListItemMultiplePicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public NewsListItemMultiplePicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: field 0 is the text-size LiveData and field 1 is the
        // included bottomView binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) bindings[15]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            );
        // Records this binding as the container of bottomView. The following lines clear the tags
        // used to find the bound views, and setRootTag then claims the root.
        this.setContainedBinding(this.bottomView);
        this.title.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 and invalidates bottomView, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks tested by executeBindings, 0x9 and 0xc, so this one
                // bit forces both the text-size work and the view-model work.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        bottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (bottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 leads only to the 0xc work, so the title size is not recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner. LiveData registered by a binding
        // delivers updates only while a lifecycle owner is set.
        bottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the two local fields declared in the constructor; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeBottomView((com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTextSizeProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> TextSizeProgress, int fieldId) {
        // Only BR._all counts as a change here; any other field id returns false and leaves the
        // flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomView(com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding BottomView, int fieldId) {
        // This sets 0x2, which neither mask 0x9 nor 0xc includes. Such a change recomputes nothing
        // in this binding, and the pass only ends with executeBindingsOn(bottomView).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. Bits set by setViewModel or a
        // LiveData change during the pass start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel viewModel = mViewModel;
        java.lang.String viewModelTagText = null;
        cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel viewModelBottomViewModel = null;
        // These defaults are never written to views when their branch is skipped, because the
        // writes below test the same masks.
        float titleTextSize = 0;
        java.lang.String viewModelImage2 = null;
        java.lang.String viewModelImage1 = null;
        java.lang.String viewModelImage0 = null;
        java.util.List<java.lang.String> viewModelTagGradientColors = null;
        android.text.SpannableStringBuilder viewModelTitle = null;
        java.lang.String viewModelTagBgColor = null;
        int viewModelLayoutType = 0;
        int tagTextVisibility = 0;
        int mboundView1Visibility = 0;
        int mboundView9Visibility = 0;
        int mboundView12Visibility = 0;
        int mboundView5Visibility = 0;

        // Runs for a text-size change (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Float> textSizeProgress = BaseApplication.sTextSizeProgress;
            // The static LiveData is re-registered as local field 0 on every such pass. Its
            // changes then arrive through onChangeTextSizeProgress as bit 0x1.
            updateLiveDataRegistration(0, textSizeProgress);
            java.lang.Float textSizeProgressGet = null;
            if (textSizeProgress != null) {
                // read BaseApplication.sTextSizeProgress.getValue()
                textSizeProgressGet = textSizeProgress.getValue();
            }
            // A null LiveData or an unset value unboxes to 0, leaving the base dimension. For
            // example, if title_list_size resolves to 45 px and the progress is 3.0, the title
            // gets 48 px.
            float safeUnboxTextSizeProgress = androidx.databinding.ViewDataBinding.safeUnbox(textSizeProgressGet);
            // title size plus the user's text size offset
            titleTextSize = this.title.getResources().getDimension(R.dimen.title_list_size) + safeUnboxTextSizeProgress;
        }
        // Runs for a new view model (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model, tagText stays null, which hides the tag and shows
                // mboundView1. layoutType stays 0, which hides all three layout groups, and all
                // images and the title are null.
                if (viewModel != null) {
                    // read viewModel.bottomViewModel
                    viewModelBottomViewModel = viewModel.bottomViewModel;
                    // read viewModel.image2
                    viewModelImage2 = viewModel.image2;
                    // read viewModel.image1
                    viewModelImage1 = viewModel.image1;
                    // read viewModel.image0
                    viewModelImage0 = viewModel.image0;
                    // read viewModel.tagText
                    viewModelTagText = viewModel.tagText;
                    // read viewModel.tagGradientColors
                    viewModelTagGradientColors = viewModel.tagGradientColors;
                    // read viewModel.layoutType
                    viewModelLayoutType = viewModel.layoutType;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.tagBgColor
                    viewModelTagBgColor = viewModel.tagBgColor;
                }

                // Empty covers both a null and a zero-length tag text.
                boolean viewModelTagTextIsEmpty = android.text.TextUtils.isEmpty(viewModelTagText);
                boolean viewModelLayoutTypeEquals2 = viewModelLayoutType == 2;
                boolean viewModelLayoutTypeEquals1 = viewModelLayoutType == 1;
                boolean viewModelLayoutTypeEquals3 = viewModelLayoutType == 3;
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelTagTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelLayoutTypeEquals2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelLayoutTypeEquals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelLayoutTypeEquals3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // mboundView1 and tagText are always opposite: an empty tag shows mboundView1 and
                // hides tagText, and any other tag does the reverse.
                mboundView1Visibility = ((viewModelTagTextIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                boolean viewModelShowTag = !viewModelTagTextIsEmpty;
                // layoutType picks one group: 1 shows mboundView12, 2 shows mboundView9 and 3
                // shows mboundView5, while any other value hides all three. For example,
                // layoutType 3 gives mboundView5 VISIBLE and both mboundView9 and mboundView12
                // GONE.
                mboundView9Visibility = ((viewModelLayoutTypeEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView12Visibility = ((viewModelLayoutTypeEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView5Visibility = ((viewModelLayoutTypeEquals3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelShowTag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                tagTextVisibility = ((viewModelShowTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only under the same mask, so the defaults above are never pushed when
        // the model is unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            // Giving the included binding its view model schedules its update, which is applied by
            // executeBindingsOn at the end.
            this.bottomView.setViewModel(viewModelBottomViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            this.mboundView1.setVisibility(mboundView1Visibility);
            // Images load into every image view whatever layoutType is, including views in hidden
            // groups. mboundView10, mboundView13 and mboundView6 all receive image0.
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView10, viewModelImage0);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView11, viewModelImage1);
            this.mboundView12.setVisibility(mboundView12Visibility);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView13, viewModelImage0);
            this.mboundView5.setVisibility(mboundView5Visibility);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView6, viewModelImage0);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView7, viewModelImage1);
            cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters.loadImage(this.mboundView8, viewModelImage2);
            this.mboundView9.setVisibility(mboundView9Visibility);
            this.tagText.setVisibility(tagTextVisibility);
            // Called even when the tag is empty and tagText is hidden. It receives the text, the
            // background color and the gradient list exactly as read from the model.
            cn.com.elrotor.mobile.common.views.GradientDrawableUtil.applyTagStyle(this.tagText, viewModelTagText, viewModelTagBgColor, viewModelTagGradientColors);
        }
        // Only the text-size bit or the full-invalidation bit resizes the title; a new view model
        // alone keeps the size last set.
        if ((dirtyFlags & 0x9L) != 0) {

            // The unit is pixels, which matches what getDimension returned.
            this.title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        // The included binding runs last, after it has received this pass's view model.
        executeBindingsOn(bottomView);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
