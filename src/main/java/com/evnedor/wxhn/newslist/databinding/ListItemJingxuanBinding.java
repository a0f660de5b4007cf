/*
 * Holds the picks row's clickable title and its UltraViewPager. On each binding pass it writes the
 * JingXuanViewModel's getTitle() into the click area and leaves the pager to callers.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;
import com.tmall.ultraviewpager.UltraViewPager;

/** Binding for list_item_jingxuan (normally generated): its views and what it shows of its JingXuanViewModel. */
public class ListItemJingxuanBinding extends ViewModelBinding<JingXuanViewModel> {
    public final TextView clickArea;
    public final UltraViewPager ultraViewPager;

    public ListItemJingxuanBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        clickArea = view(R.id.click_area);
        ultraViewPager = view(R.id.ultra_view_pager);
    }

    @Override
    protected void bind(@Nullable JingXuanViewModel viewModel) {
        // With no model the text is cleared. getTitle() is called again on every pass, not cached.
        clickArea.setText(viewModel != null ? viewModel.getTitle() : null);
    }
}
