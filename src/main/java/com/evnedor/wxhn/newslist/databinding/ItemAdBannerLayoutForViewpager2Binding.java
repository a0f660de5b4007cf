/*
 * Data binding for one ad page, with a single VocVideoView besides the root. setViewModel and
 * setVariable only store the Welcome_ad and notify listeners of BR.viewModel. There is never
 * pending work and executeBindings is empty, so the binding never writes to its views itself.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView;

/**
 * Binding for item_ad_banner_layout_for_viewpager2, one welcome ad page: its picture or video
 * (vocVideoView), which AdBannerItemView fills from the Welcome_ad.
 */
public class ItemAdBannerLayoutForViewpager2Binding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the bindings array; slot 0 is the root, which is why mapBindings is given two
        // slots.
        sViewsWithIds.put(R.id.voc_video_view, 1);
    }

    public final VocVideoView vocVideoView;
    @Nullable
    public Welcome_ad mViewModel;

    public ItemAdBannerLayoutForViewpager2Binding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemAdBannerLayoutForViewpager2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        vocVideoView = (VocVideoView) bindings[1];
        setRootTag(root);
    }

    public void setViewModel(@Nullable Welcome_ad viewModel) {
        mViewModel = viewModel;
        // Only notifies property listeners; no view is rebound, because executeBindings is empty.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false. For viewModel, a value that is not a
        // Welcome_ad fails the cast, while null is stored.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((Welcome_ad) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
