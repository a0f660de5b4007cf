/*
 * Maps one layout, fragment_news_indicator, to its binding class. A view is bound only when both
 * the layout id and the root view's tag match. Every other layout, multi-view root or BR id yields
 * null or 0.
 */
package cn.com.elrotor.mobile.xhnnews;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.databinding.FragmentNewsIndicatorBindingImpl;

/** The news module's data binding layouts and their bindings (normally generated). */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String NEWS_INDICATOR = "layout/fragment_news_indicator_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both checks must pass; a matching layout id with any other root tag returns null.
        if (layoutId == R.layout.fragment_news_indicator && NEWS_INDICATOR.equals(view.getTag())) {
            return new FragmentNewsIndicatorBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return NEWS_INDICATOR.equals(tag) ? R.layout.fragment_news_indicator : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
