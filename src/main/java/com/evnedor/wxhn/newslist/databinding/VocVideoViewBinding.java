/*
 * Gives a video view its video container and cover, found by id through mapBindings, and nothing
 * more. With no variables or expressions, it never schedules a rebind, reports no pending work and
 * rejects every variable. The code that holds the binding drives the video and the cover.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.CoverView;

/**
 * Binding for voc_video_view: the video container and the cover above it. It has no variables.
 */
public class VocVideoViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.cover_view, 2);
    }

    public final FrameLayout videoContainer;
    public final CoverView coverView;

    public VocVideoViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots are needed because the largest index in sViewsWithIds is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VocVideoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        videoContainer = (FrameLayout) bindings[1];
        coverView = (CoverView) bindings[2];
        setRootTag(root);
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
        // Returns false for every id, so setting any variable through the generic API is reported
        // as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
