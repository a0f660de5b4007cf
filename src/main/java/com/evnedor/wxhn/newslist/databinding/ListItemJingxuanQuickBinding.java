/*
 * Holds the quick picks row's header, title, UltraViewPager and current-page title, found by id.
 * It binds no variable, so callers set every text and the pager.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.tmall.ultraviewpager.UltraViewPager;

/** Binding for list_item_jingxuan_quick (normally generated): its views. */
public class ListItemJingxuanQuickBinding extends ViewModelBinding<Object> {
    public final View header;
    public final VocTextView title;
    public final UltraViewPager ultraViewPager;
    public final TextView currentTitle;

    /**
     * The lookups assume the row's root contains all four ids, and any missing one stays null.
     */
    public ListItemJingxuanQuickBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        header = view(R.id.header);
        title = view(R.id.title);
        ultraViewPager = view(R.id.ultra_view_pager);
        currentTitle = view(R.id.current_title);
    }
}
