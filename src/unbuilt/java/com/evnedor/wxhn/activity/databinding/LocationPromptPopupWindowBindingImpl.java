/*
 * Concrete binding for the location prompt popup. It maps six view ids to slots, hands the typed
 * views to the parent constructor and keeps the root LinearLayout. One flag word tracks pending
 * work; construction sets it and executeBindings clears it. No view values are written during
 * binding, and no variable is stored.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.activity.R;

public class LocationPromptPopupWindowBindingImpl extends LocationPromptPopupWindowBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers follow this table, not field order: city_close is slot 1 and becomes
    // cityCloseIcon, and browse is slot 6 and becomes browseButton.
    sViewsWithIds.put(R.id.city_close, 1);
    sViewsWithIds.put(R.id.city_close_2, 2);
    sViewsWithIds.put(R.id.city, 3);
    sViewsWithIds.put(R.id.city_name, 4);
    sViewsWithIds.put(R.id.viewflipper, 5);
    sViewsWithIds.put(R.id.browse, 6);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public LocationPromptPopupWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public LocationPromptPopupWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the parent field expects; if a view in the layout has a
    // different type, construction fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[4]
        , (android.widget.ViewFlipper) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the flags at 1, so a new binding reports pending work until its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Reports every id as handled while storing nothing, since the parent class has no variable
    // fields.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flags are reset, so hasPendingBindings returns false afterward.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
