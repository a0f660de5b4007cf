/*
 * Declares the four views of the news indicator layout as final fields, so code holding the
 * binding reaches them without findViewById. The subclass fills them from the inflated view tree
 * through this constructor.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotSmallView;

/** The views of fragment_news_indicator (data binding; DataBindingUtil makes the Impl). */
public abstract class FragmentNewsIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivNewColumnNote;

  @NonNull
  public final HotspotSmallView mHotspotView;

  @NonNull
  public final ViewPager newsList;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  public FragmentNewsIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, ImageView ivNewColumnNote, HotspotSmallView mHotspotView, ViewPager newsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivNewColumnNote = ivNewColumnNote;
    this.mHotspotView = mHotspotView;
    this.newsList = newsList;
  }
}
