/*
 * Binds one banner page's layout. The constructor maps the page's video view and live-state view
 * out of the inflated tree, and setViewModel keeps the News_ad and notifies listeners of the
 * viewModel property. No expression reads the ad, so invalidateAll and executeBindings do nothing
 * and hasPendingBindings always reports that nothing is pending. Callers set what the page shows
 * through the two public views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.views.LiveStateView;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView;

/**
 * Binding for item_news_banner_layout_for_viewpager2, one banner page: its picture or preview
 * video (vocVideoView) and its live state. BannerItemView fills both from the News_ad.
 */
public class ItemNewsBannerLayoutForViewpager2Binding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 and 2 must stay
     * below the array size passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.voc_video_view, 1);
        sViewsWithIds.put(R.id.live_state_view, 2);
    }

    public final VocVideoView vocVideoView;
    public final LiveStateView liveStateView;
    @Nullable
    public News_ad mViewModel;

    public ItemNewsBannerLayoutForViewpager2Binding(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and returns 3 slots, which is enough for the largest
        // index, 2, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemNewsBannerLayoutForViewpager2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        vocVideoView = (VocVideoView) bindings[1];
        liveStateView = (LiveStateView) bindings[2];
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
    }

    /**
     * Only stores the ad and notifies listeners. No rebind is requested, because executeBindings
     * draws nothing from the ad.
     */
    public void setViewModel(@Nullable News_ad viewModel) {
        mViewModel = viewModel;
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
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((News_ad) variable);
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
