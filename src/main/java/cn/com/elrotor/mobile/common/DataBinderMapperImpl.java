/*
 * Maps the module's one data binding layout to its binding class, matched by both layout id and
 * root tag.
 */
package cn.com.elrotor.mobile.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.databinding.HeaderviewForFragmentBindingImpl;

/** The common module's data binding layouts and their bindings (normally generated). */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String HEADER = "layout/headerview_for_fragment_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match; any other layout, or a different
        // tag, gives null.
        if (layoutId == R.layout.headerview_for_fragment && HEADER.equals(view.getTag())) {
            return new HeaderviewForFragmentBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any tag other than HEADER maps to 0, which is no layout.
        return HEADER.equals(tag) ? R.layout.headerview_for_fragment : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
