/*
 * Holds the views of the news_list_item_tuji row and the TujiViewModel they show, and offers the
 * static inflate and bind entry points. Each inflate variant ends in inflateInternal with
 * R.layout.news_list_item_tuji, and the variants without a component pass DataBindingUtil's
 * default one. The constructor only stores view references handed in by a subclass. Writing values
 * into those views is left to the subclass through setTujiViewModel.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;

public abstract class NewsListItemTujiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout atlasImgLayout;

  @NonNull
  public final LinearLayout atlasImgLayoutSmall;

  /**
   * The bottom strip is an included binding rather than a plain view, so it has its own view
   * model, pending bindings and lifecycle owner.
   */
  @NonNull
  public final NewsListItemCommonBottomViewBinding commonBottomView;

  @NonNull
  public final VocTextView countText;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final View listLine;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final VocTextView titleText;

  @Bindable
  public TujiViewModel mTujiViewModel;

  /**
   * The arguments follow the order in which the subclass reads them from its bindings array, not
   * the field order; swapping two views of the same type here would still compile but would bind
   * the wrong view.
   */
  public NewsListItemTujiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsListItemCommonBottomViewBinding commonBottomView, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, LinearLayout atlasImgLayout,
      CardView cardOne, CardView cardTwo, LinearLayout atlasImgLayoutSmall, VocTextView titleText,
      View listLine, LinearLayout rootLayout, VocTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atlasImgLayout = atlasImgLayout;
    this.atlasImgLayoutSmall = atlasImgLayoutSmall;
    this.commonBottomView = commonBottomView;
    this.countText = countText;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.listLine = listLine;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views change only
   * on the next executeBindings.
   */
  public abstract void setTujiViewModel(@Nullable TujiViewModel tujiViewModel);

  @Nullable
  public TujiViewModel getTujiViewModel() {
    return mTujiViewModel;
  }

  @NonNull
  public static NewsListItemTujiBinding inflate(@NonNull LayoutInflater inflater) {
    // No component is given, so the default component from DataBindingUtil is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemTujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemTujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to inflation; with attachToRoot false the row is created
    // but not added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_tuji, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NewsListItemTujiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_tuji, null, false, bindingComponent);
  }

  public static NewsListItemTujiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemTujiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (NewsListItemTujiBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.news_list_item_tuji);
  }
}
