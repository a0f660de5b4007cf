/*
 * Binds a PictureViewModel's imageUrl onto the row's ImageView through
 * CommonBindingAdapters.loadImage. setViewModel and invalidateAll only set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits under the lock. Bit 0x1
 * marks a new view model and 0x2 a full invalidation, so mask 0x3 covers both and any pending
 * change reloads the image. Nothing observable is registered, so later changes to imageUrl itself
 * are not picked up until the model is set again or the binding is invalidated.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel;

public class NewsListItemPictureViewBindingImpl extends NewsListItemPictureViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id-only views, so mapBindings only needs the two tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public NewsListItemPictureViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root LinearLayout and 1 the ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public NewsListItemPictureViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this binding registers no observable sources.
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 matches mask 0x3, so the constructor's call makes the first executeBindings load the
        // image even without a view model.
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
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PictureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PictureViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields, no change callback can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelImageUrl = null;
    PictureViewModel viewModel = mViewModel;

    // A null view model leaves the URL null, and that null is still handed to loadImage.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.imageUrl
        viewModelImageUrl = viewModel.imageUrl;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      CommonBindingAdapters.loadImage(this.imageView, viewModelImageUrl);
    }
  }
}
