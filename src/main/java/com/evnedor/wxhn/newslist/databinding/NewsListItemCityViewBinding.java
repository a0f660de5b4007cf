/*
 * Declares the typed handle for the city news-list item: four @NonNull view fields plus the
 * bindable CityViewModel, with setViewModel left abstract for the concrete implementation. Every
 * static inflate and bind factory resolves to R.layout.news_list_item_city_view. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;

public abstract class NewsListItemCityViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cityImage;

  @NonNull
  public final ImageView cityLocation;

  @NonNull
  public final VocTextView title;

  @NonNull
  public final VocTextView jingxuan;

  /**
   * The implementation reads this field when it rebinds. Assigning it directly sets no dirty bit
   * and requests no rebind, unlike setViewModel, which does both.
   */
  @Bindable
  public CityViewModel mViewModel;

  public NewsListItemCityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cityImage, ImageView cityLocation, VocTextView title,
      VocTextView jingxuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityImage = cityImage;
    this.cityLocation = cityLocation;
    this.title = title;
    this.jingxuan = jingxuan;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. Null is accepted
   * and binds null image and title values with the divider flag false.
   */
  public abstract void setViewModel(@Nullable CityViewModel viewModel);

  @Nullable
  public CityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemCityViewBinding>inflateInternal(inflater, R.layout.news_list_item_city_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsListItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and no parent layout params apply to
    // it.
    return ViewDataBinding.<NewsListItemCityViewBinding>inflateInternal(inflater, R.layout.news_list_item_city_view, null, false, component);
  }

  public static NewsListItemCityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemCityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is produced, so the cast holds only for a view
    // inflated from news_list_item_city_view.
    return (NewsListItemCityViewBinding)bind(component, view, R.layout.news_list_item_city_view);
  }
}
