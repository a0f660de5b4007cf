/*
 * Declares the typed holder for the search result screen layout, with one final view field per
 * bound view, each set once through the constructor. It also has static factories that create or
 * attach a binding. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those inflate R.layout.activity_search_result
 * through ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from that
 * layout. ActivitySearchResultBindingImpl is the concrete subclass that finds the views and hands
 * them to this constructor.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.xhnsearch.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ScrollDisabledRecyclerView channelRecyclerView;

  @NonNull
  public final VocTextView browseAllTextView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final VocTextView resultType;

  @NonNull
  public final LinearLayout searchChannelLayoutId;

  /**
   * The layout's root view. The implementation passes it from bindings slot 0, which has no id
   * entry.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * _localFieldCount is the number of observed values the subclass tracks; the implementation
   * passes 0 because it observes nothing.
   */
  public ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ScrollDisabledRecyclerView channelRecyclerView,
      VocTextView browseAllTextView, SmartRefreshLayout smartRefreshLayout,
      VocTextView resultType, LinearLayout searchChannelLayoutId,
      LinearLayout rootLayout, RecyclerView searchRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.channelRecyclerView = channelRecyclerView;
    this.browseAllTextView = browseAllTextView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.resultType = resultType;
    this.searchChannelLayoutId = searchChannelLayoutId;
    this.rootLayout = rootLayout;
    this.searchRecyclerView = searchRecyclerView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to anything.
    // The caller must add binding.getRoot() to a container or set it as the activity's content
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  /**
   * The view must be the root inflated from activity_search_result, since the layout id passed
   * below selects which binding class is produced.
   */
  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
