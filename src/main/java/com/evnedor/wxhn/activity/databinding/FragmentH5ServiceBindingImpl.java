/*
 * Data binding for a fragment layout whose root is a LinearLayout holding a frame, a
 * SmartRefreshLayout and an X5WebView, with nothing to bind. The public constructor maps the views
 * into slots with mapBindings, and the other constructor casts each slot to its field. The
 * dirty-flag methods only track whether a rebind is pending, since executeBindings has nothing to
 * write.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnedor.wxhn.activity.R;

public class FragmentH5ServiceBindingImpl extends FragmentH5ServiceBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives each id its slot in the bindings array; slot 0 is the root, which needs no id.
    sViewsWithIds = new android.util.SparseIntArray();
    // The refresh layout's id is web_page_smartLayout, which the fragment looks up too; its field
    // is webRefreshLayout.
    sViewsWithIds.put(R.id.web_frame_layout, 1);
    sViewsWithIds.put(R.id.web_page_smartLayout, 2);
    sViewsWithIds.put(R.id.webView, 3);
  }

  public FragmentH5ServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots are the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentH5ServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (cn.com.elrotor.mobile.common.x5webview.X5WebView) bindings[3]
        );
    this.linearLayout.setTag(null);
    // setRootTag stores this binding on the root view, and invalidateAll then schedules the first,
    // empty, bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means a bind is pending. The field starts at all ones, so a new
        // binding reports pending until executeBindings clears it.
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
    // The layout has no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
