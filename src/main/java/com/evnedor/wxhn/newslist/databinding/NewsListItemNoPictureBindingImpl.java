/*
 * Binds a NoPictureViewModel onto the no-picture news row and makes the title's text size follow
 * the app-wide setting in BaseApplication.sTextSizeProgress. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Bit 0x1 marks a text-size
 * change, 0x2 a change in the included bottom-view binding, 0x4 a new view model and 0x8 a full
 * invalidation, so mask 0x9 drives the title size and mask 0xc drives the model-based views. The
 * included bottom-view binding is invalidated, checked and executed along with this one.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.views.GradientDrawableUtil;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel;

import java.util.List;

public class NewsListItemNoPictureBindingImpl extends NewsListItemNoPictureBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight binding slots; slot 4, the LinearLayout mboundView4, hosts the common bottom-view
    // layout, whose binding lands in slot 6, while the sub line and related line are reached by id
    // in slots 5 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(4, 
            new String[] {"news_list_item_common_bottom_view"},
            new int[] {6},
            new int[] {R.layout.news_list_item_common_bottom_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_sub_line, 5);
    sViewsWithIds.put(R.id.related_list_line, 7);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final View mboundView1;
  @NonNull
  public final LinearLayout mboundView4;

  public NewsListItemNoPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the eight slots that the other constructor casts by index: 0 content
    // layout, 1 mboundView1, 2 tag, 3 title, 4 bottom container, 5 sub line, 6 bottom binding, 7
    // related line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public NewsListItemNoPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 is the text-size LiveData and 1 the bottom-view binding, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
      , (NewsListItemCommonBottomViewBinding) bindings[6]
      , (View) bindings[5]
      , (LinearLayout) bindings[0]
      , (VocTextView) bindings[3]
      , (View) bindings[7]
      , (VocTextView) bindings[2]
      );
    // Makes the included bottom-view binding a child of this one, so its rebind requests are
    // routed through this binding.
    setContainedBinding(this.bottomView);
    this.contentLayout.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.titleView.setTag(null);
    this.tagView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 alone matches both masks 0x9 and 0xc, so the next
        // executeBindings recomputes the title size and every model-based view.
        mDirtyFlags = 0x8L;
    }
    // The included binding's views are not covered by this binding's flags, so it is invalidated
    // separately.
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
    if (bottomView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((NoPictureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NoPictureViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData sources such as the text-size setting are observed only while a lifecycle owner is
    // set, so the same owner is passed to the included binding.
    super.setLifecycleOwner(lifecycleOwner);
    bottomView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTextSizeProgress((MutableLiveData<Float>) object, fieldId);
      case 1 :
        return onChangeBottomView((NewsListItemCommonBottomViewBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTextSizeProgress(MutableLiveData<Float> ViewModelTextSizeProgress, int fieldId) {
    // Only a whole-object change counts, so each new value of the text-size LiveData sets bit 0x1;
    // any other field id returns false and triggers nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBottomView(NewsListItemCommonBottomViewBinding BottomView, int fieldId) {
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
    synchronized(this) {
      // Flags are read and cleared together under the lock, so a change that lands while this
      // method runs sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<String> viewModelTagColorEndList = null;
    SpannableStringBuilder viewModelTitleStringBuilder = null;
    String viewModelTagColorStart = null;
    String viewModelTagText = null;
    CommonBottomViewModel viewModelBottomViewModel = null;
    boolean viewModelClassNameNotEmpty = false;
    int tagViewVisibility = 0;
    int mboundView1Visibility = 0;
    float titleTextSize = 0f;
    NoPictureViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x9L) != 0) {
      // read the global text size progress
      LiveData<Float> viewModelTextSizeProgress = BaseApplication.sTextSizeProgress;
      // Registering slot 0 on each size rebind keeps the observer on the current LiveData instance
      // and routes its changes to onChangeViewModelTextSizeProgress.
      updateLiveDataRegistration(0, viewModelTextSizeProgress);
      Float viewModelTextSizeProgressGet = null;
      if (viewModelTextSizeProgress != null) {
        viewModelTextSizeProgressGet = viewModelTextSizeProgress.getValue();
      }
      // safeUnbox turns a null value, whether the LiveData or its value is missing, into 0,
      // leaving the title at the plain dimension.
      float viewModelTextSizeProgressSafeUnbox = ViewDataBinding.safeUnbox(viewModelTextSizeProgressGet);
      // title size is the base dimension plus the text size offset
      titleTextSize = this.titleView.getResources().getDimension(R.dimen.title_list_size) + viewModelTextSizeProgressSafeUnbox;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // With a null view model every read stays null, so the tag counts as empty and the class
      // name as missing.
      if (viewModel != null) {
        // read viewModel.bottomViewModel
        viewModelBottomViewModel = viewModel.bottomViewModel;
        // read viewModel.tagText
        viewModelTagText = viewModel.tagText;
        // read viewModel.tagColorEndList
        viewModelTagColorEndList = viewModel.tagColorEndList;
        // read viewModel.titleStringBuilder
        viewModelTitleStringBuilder = viewModel.titleStringBuilder;
        // read viewModel.tagColorStart
        viewModelTagColorStart = viewModel.tagColorStart;
      }

      // read viewModel.bottomViewModel.className
      String viewModelClassName = viewModelBottomViewModel != null ? viewModelBottomViewModel.className : null;

      boolean viewModelTagTextEmpty = TextUtils.isEmpty(viewModelTagText);
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModelTagTextEmpty) {
              dirtyFlags |= 0x20L;
        }
        else {
              dirtyFlags |= 0x10L;
        }
      }
      boolean viewModelClassNameEmpty = TextUtils.isEmpty(viewModelClassName);
      // For tagText null or "" this is VISIBLE while tagView gets GONE; any non-empty tag flips
      // both.
      mboundView1Visibility = viewModelTagTextEmpty ? View.VISIBLE : View.GONE;
      boolean viewModelTagTextNotEmpty = !viewModelTagTextEmpty;
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModelTagTextNotEmpty) {
              dirtyFlags |= 0x80L;
        }
        else {
              dirtyFlags |= 0x40L;
        }
      }
      // The bottom container is shown only when the bottom view model exists and carries a
      // non-empty className.
      viewModelClassNameNotEmpty = !viewModelClassNameEmpty;
      tagViewVisibility = viewModelTagTextNotEmpty ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.bottomView.setViewModel(viewModelBottomViewModel);
      this.mboundView1.setVisibility(mboundView1Visibility);
      CommonBindingAdapters.setVisible(this.mboundView4, viewModelClassNameNotEmpty);
      TextViewBindingAdapter.setText(this.titleView, viewModelTitleStringBuilder);
      this.tagView.setVisibility(tagViewVisibility);
      GradientDrawableUtil.applyTagStyle(this.tagView, viewModelTagText, viewModelTagColorStart, viewModelTagColorEndList);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // getDimension already returns pixels, so the sum is applied as COMPLEX_UNIT_PX; a 45 px
      // dimension with progress 3.0 gives a 48 px title with no second scaling.
      this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }
    // Runs the included binding's pending work after its model was set above, so the bottom view
    // is current when this call returns.
    executeBindingsOn(bottomView);
  }
}
