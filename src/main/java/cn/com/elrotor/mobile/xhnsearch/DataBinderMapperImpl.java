/*
 * Maps the search module's one data binding layout to its binding class and back, for the data
 * binding runtime.
 */
package cn.com.elrotor.mobile.xhnsearch;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.databinding.ActivitySearchResultBindingImpl;

/** The search module's data binding layouts and their bindings (normally generated). */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String SEARCH_RESULT = "layout/activity_search_result_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match; any other view gets null.
        if (layoutId == R.layout.activity_search_result && SEARCH_RESULT.equals(view.getTag())) {
            return new ActivitySearchResultBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views have no binding here, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown tags give 0.
        return SEARCH_RESULT.equals(tag) ? R.layout.activity_search_result : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
