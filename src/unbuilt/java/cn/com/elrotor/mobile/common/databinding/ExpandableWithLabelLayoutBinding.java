/*
 * Typed holder for the six views of expandable_with_label_layout: a label image and text, three
 * line views and an ExpandableTextView. Inflating or binding always goes through ViewDataBinding
 * with this layout id. The shorter overloads fill in DataBindingUtil's default component. The line
 * views are typed only as View, so code using them gets the general View methods and needs a cast
 * for anything more specific.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;

public abstract class ExpandableWithLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imLabel;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineRightHorizontal;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ExpandableTextView topicDesc;

  @NonNull
  public final VocTextView tvLabel;

  /**
   * Callers pass views by position, so the argument order must stay as it is.
   */
  public ExpandableWithLabelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imLabel, View lineBottom, View lineRightHorizontal,
      View lineTop, ExpandableTextView topicDesc, VocTextView tvLabel) {
    // ViewDataBinding keeps the root and component; the fields set below are final and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imLabel = imLabel;
    this.lineBottom = lineBottom;
    this.lineRightHorizontal = lineRightHorizontal;
    this.lineTop = lineTop;
    this.topicDesc = topicDesc;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ExpandableWithLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned root still has to be
    // added to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableWithLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout params of the XML root are not
    // applied to the returned view.
    return ViewDataBinding.<ExpandableWithLabelLayoutBinding>inflateInternal(inflater, R.layout.expandable_with_label_layout, null, false, component);
  }

  @NonNull
  public static ExpandableWithLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableWithLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the root's layout params are resolved against it; attachToRoot then
    // decides whether the view is also added.
    return ViewDataBinding.<ExpandableWithLabelLayoutBinding>inflateInternal(inflater, R.layout.expandable_with_label_layout, root, attachToRoot, component);
  }

  public static ExpandableWithLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableWithLabelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the view; the result
    // is cast to this abstract type.
    return (ExpandableWithLabelLayoutBinding)bind(component, view, R.layout.expandable_with_label_layout);
  }
}
