/*
 * Fixes the order in which a subclass's setup runs: RxBus registration in onCreate, view creation
 * in onCreateView, then init() in onViewCreated. Registration lasts until unBindRxBus(), which
 * nothing here calls, so a subclass must call it itself.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.composebase.rxbus.RxBus;

/**
 * A fragment built from its layout (through data binding, or setContentView()'s layout), set up
 * by init() once its view exists, and registered with RxBus for its @Subscribe methods until
 * unBindRxBus().
 */
public abstract class BaseMvpFragment extends BaseFragment {

    /** Sets the fragment up; its view exists. */
    public abstract void init();

    /** The layout, when the fragment does not use data binding. */
    public abstract int setContentView();

    /** The view inflated through data binding; null to use setContentView()'s layout. */
    public View getDataBindingView(ViewGroup viewGroup) {
        return null;
    }

    public boolean isUserDataBinding() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data binding is tried first. With the defaults, isUserDataBinding() is true but
        // getDataBindingView returns null, so the layout from setContentView() is inflated; that
        // id must be valid whenever no binding view is returned.
        View view = isUserDataBinding() ? getDataBindingView(container) : null;
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        contentView = view != null ? view : inflater.inflate(setContentView(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() runs after contentView is set, so findViewById works inside it.
        init();
    }

    public View findViewById(int id) {
        // Searches only this fragment's view. Before onCreateView, contentView is null and this
        // throws NullPointerException.
        return contentView.findViewById(id);
    }

    public void unBindRxBus() {
        RxBus.getInstance().unregister(this);
    }
}
