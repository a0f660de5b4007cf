/*
 * Concrete binding for the welcome layout. It locates the four views that have ids plus the root,
 * passes them to the parent class, and tracks pending work in a single dirty-flag word.
 * Construction maps the views, tags the root and then calls invalidateAll, so a fresh instance
 * reports pending bindings; executeBindings clears the flags without writing to any view.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.activity.R;

public class WelcomeViewLayoutBindingImpl extends WelcomeViewLayoutBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
    // tv_jump_count, for example, lands at index 3 and becomes jumpCountText.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bannerView, 1);
    sViewsWithIds.put(R.id.welcome_bottom_logo, 2);
    sViewsWithIds.put(R.id.tv_jump_count, 3);
    sViewsWithIds.put(R.id.iv_defult, 4);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public WelcomeViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 5 slots: the root plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public WelcomeViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.evnedor.wxhn.newslist.home.views.ad.AdBannerView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    // Slot 0 is the root, and it must be a FrameLayout for this cast to succeed.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root's plain tag is cleared, and setRootTag then stores this binding on the root view so
    // that a later bind call on that view finds this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the all-ones starting value is replaced by 2
    // before the constructor returns.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than OR-ed in, so any earlier bits are dropped; the lock
        // matches the one executeBindings takes when it clears the word.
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
        // Only variable id 2 is accepted. Its value is cast to AdBannerViewModel, so another type
        // under that id throws ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setViewModel((com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel) variable);
        }
        else {
            variableSet = false;
            }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.ad.AdBannerViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the word is the whole binding pass, so hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
