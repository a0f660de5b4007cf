/*
 * Binds the news_list_item_tuji row to a TujiViewModel: four images, two cards chosen by isOne,
 * the title, two divider lines, a count label and an included bottom strip with its own binding.
 * Changes to the view model, the shared text-size LiveData or the child binding set bits in
 * dirtyFlags. executeBindings reads and clears those bits, then writes only the affected views.
 * Bit 0x8 is the full refresh, and masks 0x9 and 0xc select the text-size work and the view-model
 * work. The child binding is invalidated, checked, given the lifecycle owner and run together with
 * this one, and its view model is set here before its own bindings run at the end of each pass.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;

import java.util.List;

public class NewsListItemTujiBindingImpl extends NewsListItemTujiBinding  {

    /**
     * Fifteen slots, matching the count passed to mapBindings; the include puts the bottom
     * layout's binding into slot 12.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // the bottom view layout is included inside view 3
        sIncludes.setIncludes(3,
            new String[] {"news_list_item_common_bottom_view"},
            new int[] {12},
            new int[] {R.layout.news_list_item_common_bottom_view});
        // Views at slots 11, 13 and 14 carry ids but no expressions, so they are found by id
        // rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_line, 11);
        sViewsWithIds.put(R.id.list_item_atlas_img_layout, 13);
        sViewsWithIds.put(R.id.list_item_atlas_img_layout_small, 14);
    }
    // views
    @NonNull
    public final View listLine2;
    @NonNull
    public final LinearLayout bottomViewContainer;
    // 标记，用于判断数据变化
    public long dirtyFlags = -1L;
    public NewsListItemTujiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 14 become the bindings array, and the constructor below reads them by fixed
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public NewsListItemTujiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is the text-size LiveData and 1 is the included bottom binding.
        super(bindingComponent, root, 2
            , (com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[2]
            );
        // Links the included binding to this one, so its changes reach onFieldChange as field 1.
        setContainedBinding(this.commonBottomView);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // listLine2 and bottomViewContainer are held only in this class; the base class has no
        // field for slots 1 and 3.
        this.listLine2 = (android.view.View) bindings[1];
        this.listLine2.setTag(null);
        this.bottomViewContainer = (android.widget.LinearLayout) bindings[3];
        this.bottomViewContainer.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with 0x8 set, which matches both masks, so every view is filled
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The child also gets a full refresh, since its dirty bits are kept apart from these.
        commonBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the child has work, so a pending-bindings check covers the bottom
        // strip too.
        if (commonBottomView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is routed to setTujiViewModel; any other id returns false and sets nothing.
        if (BR.viewModel == variableId) {
            setTujiViewModel((TujiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTujiViewModel(@Nullable TujiViewModel TujiViewModel) {
        this.mTujiViewModel = TujiViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the text size is not recomputed unless 0x1 or 0x8
            // is also set.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the child observe its own LiveData under the same lifecycle.
        commonBottomView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the text-size LiveData and field 1 the child binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSizeProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeBottomBinding((com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSizeProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> SizeProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBinding(com.evnedor.wxhn.newslist.databinding.NewsListItemCommonBottomViewBinding BottomBinding, int fieldId) {
        // Only a BR._all change sets 0x2; neither mask in executeBindings includes that bit, and
        // the child's own pass at the end applies its changes.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change made during this pass
        // schedules a new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel TujiViewModel = mTujiViewModel;
        String TujiLabel = null;
        CommonBottomViewModel TujiBottomViewModel = null;
        float titleTextandroidDimenTitleListSizeJavaLangFloatValueSizeProgress;
        // 0x9 is the text-size bit or the full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            // read BaseApplication.sTextSizeProgress
            LiveData<Float> SizeProgress = BaseApplication.sTextSizeProgress;
            updateLiveDataRegistration(0, SizeProgress);
            // A null LiveData or a null value unboxes to 0, which leaves the title at the plain
            // title_list_size dimension; for example 42px plus a progress of 2.0 gives 44px.
            float javaLangFloatValueSizeProgress = ViewDataBinding.safeUnbox(SizeProgress != null ? SizeProgress.getValue() : null);
            // read @dimen/title_list_size + BaseApplication.sTextSizeProgress.getValue()
            titleTextandroidDimenTitleListSizeJavaLangFloatValueSizeProgress = this.titleText.getResources().getDimension(R.dimen.title_list_size) + javaLangFloatValueSizeProgress;
        } else {
            // The size is applied only under the same 0x9 mask, so this 0 never reaches the view.
            titleTextandroidDimenTitleListSizeJavaLangFloatValueSizeProgress = 0.0F;
        }
        String TujiImage2;
        String TujiImage1;
        String TujiImage3;
        boolean TujiIsOne;
        List<String> TujisTags;
        SpannableStringBuilder TujiTitle;
        boolean TujishowBottomLine;
        String TujiHits;
        boolean TujiIsNotOne;
        int countTextVisibility;
        int listLine2Visibility;
        // 0xc is the view-model bit or the full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            if (TujiViewModel != null) {
                TujiBottomViewModel = TujiViewModel.bottomViewModel;
                TujiLabel = TujiViewModel.label;
                TujiImage2 = TujiViewModel.image2;
                TujiImage1 = TujiViewModel.image1;
                TujiImage3 = TujiViewModel.image3;
                TujiIsOne = TujiViewModel.isOne;
                TujisTags = TujiViewModel.tags;
                TujiTitle = TujiViewModel.title;
                TujishowBottomLine = TujiViewModel.isShowBottomLine();
                TujiHits = TujiViewModel.hits;
            } else {
                TujiBottomViewModel = null;
                TujisTags = null;
                TujiTitle = null;
                TujiImage3 = null;
                TujiImage1 = null;
                TujiHits = null;
                TujiImage2 = null;
                TujiIsOne = false;
                TujishowBottomLine = false;
            }
            // TextUtils.isEmpty is true for both null and "", so either value takes the empty
            // branch.
            boolean TujiLabelEmpty = TextUtils.isEmpty(TujiLabel);
            TujiIsNotOne = !TujiIsOne;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= TujiLabelEmpty ? 0x20L : 0x10L;
            }
            countTextVisibility = View.GONE;
            // An empty label gives listLine2 VISIBLE and countText GONE; a non-empty label such as
            // "top" gives listLine2 GONE and countText VISIBLE, so exactly one of the two is
            // shown.
            listLine2Visibility = TujiLabelEmpty ? View.VISIBLE : View.GONE;
            boolean TujiLabelNotEmpty = !TujiLabelEmpty;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= TujiLabelNotEmpty ? 0x80L : 0x40L;
            }
            if (TujiLabelNotEmpty) {
                countTextVisibility = View.VISIBLE;
            }
        } else {
            // The view writes below use the same 0xc mask, so none of these values is applied on a
            // pass that skips the view-model work.
            TujiLabel = null;
            TujisTags = null;
            TujiTitle = null;
            TujiImage3 = null;
            TujiImage1 = null;
            TujiHits = null;
            TujiImage2 = null;
            TujiIsOne = false;
            countTextVisibility = 0;
            listLine2Visibility = 0;
            TujishowBottomLine = false;
            TujiIsNotOne = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Setting the child's model here, before executeBindingsOn at the end, lets the child
            // bind the new model in this same pass.
            this.commonBottomView.setViewModel(TujiBottomViewModel);
            CommonBindingAdapters.loadImage(this.imageOne, TujiImage1);
            CommonBindingAdapters.loadImage(this.imageTwo, TujiImage2);
            CommonBindingAdapters.loadImage(this.imageThree, TujiImage3);
            // imageFour is loaded from image1, the same url as imageOne.
            CommonBindingAdapters.loadImage(this.imageFour, TujiImage1);
            // cardOne gets isOne and cardTwo its negation, so the two cards always receive
            // opposite flags.
            CommonBindingAdapters.setCardVisibility(this.cardOne, TujiIsOne);
            CommonBindingAdapters.setCardVisibility(this.cardTwo, TujiIsNotOne);
            TextViewBindingAdapter.setText(this.titleText, TujiTitle);
            CommonBindingAdapters.setLineVisibility(this.listLine, TujishowBottomLine);
            this.listLine2.setVisibility(listLine2Visibility);
            this.countText.setVisibility(countTextVisibility);
            // Called on every view-model pass, including when the label is empty and countText has
            // just been hidden.
            GradientDrawableUtil.applyTagStyle(this.countText, TujiLabel, TujiHits, TujisTags);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The unit is pixels because getDimension already returns pixels.
            this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextandroidDimenTitleListSizeJavaLangFloatValueSizeProgress);
        }
        // Runs the child's pending bindings now, so the parent and the bottom strip update in the
        // same pass.
        executeBindingsOn(commonBottomView);
    }
    /* flag mapping
        flag 0 (0x1L): BaseApplication.sTextSizeProgress
        flag 1 (0x2L): commonBottomView
        flag 2 (0x4L): TujiViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(TujiViewModel.label) false
        flag 5 (0x20L): TextUtils.isEmpty(TujiViewModel.label) true
        flag 6 (0x40L): !TextUtils.isEmpty(TujiViewModel.label) false
        flag 7 (0x80L): !TextUtils.isEmpty(TujiViewModel.label) true
    flag mapping end*/
}
