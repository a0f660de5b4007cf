/*
 * Binding that looks up three views of item_list_leader_editor once and keeps them in final public
 * fields.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ViewModelBinding;
import com.tmall.ultraviewpager.UltraViewPager;

/** Binding for item_list_leader_editor (normally generated): its views. */
public class ItemListLeaderEditorBinding extends ViewModelBinding<Object> {
    public final TextView tvTitle;
    public final View getMore2;
    public final UltraViewPager viewPager;

    public ItemListLeaderEditorBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each id is resolved once, here. Afterwards the fields never change, so callers can hold
        // them across binds.
        tvTitle = view(R.id.tv_title);
        getMore2 = view(R.id.get_more2);
        viewPager = view(R.id.view_pager);
    }
}
