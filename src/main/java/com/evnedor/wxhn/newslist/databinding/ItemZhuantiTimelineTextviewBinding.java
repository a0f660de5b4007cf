/*
 * Holds one timeline entry's top and bottom lines, divider, publish time and title, found by id.
 * Its ZhuantiTextViewModel is kept, but bind is not overridden, so callers show or hide the lines
 * and set the texts.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

/** Binding for item_zhuanti_timeline_textview (normally generated): its views and what it shows of its ZhuantiTextViewModel. */
public class ItemZhuantiTimelineTextviewBinding extends ViewModelBinding<ZhuantiTextViewModel> {
    public final View topLine;
    public final View bottomLine;
    public final View divider;
    public final TextView publishTime;
    public final VocTextView title;

    /**
     * Each field holds the view with the matching id under root, or null if that id is absent.
     */
    public ItemZhuantiTimelineTextviewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        topLine = view(R.id.top_line);
        bottomLine = view(R.id.bottom_line);
        divider = view(R.id.divider);
        publishTime = view(R.id.publish_time);
        title = view(R.id.title);
    }
}
