/*
 * Finds the item's lines, picture, title, description and time views by id for callers to fill. It
 * binds no variable, so a binding pass changes nothing on screen.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnedor.wxhn.newslist.R;

/** Binding for item_sub_editor (normally generated): its views. */
public class ItemSubEditorBinding extends ViewModelBinding<Object> {
    public final View topLine;
    public final ImageView image;
    public final TextView title;
    public final View descLayout;
    public final TextView desc;
    public final TextView time;
    public final View bottomLine;

    /**
     * Each lookup goes through findViewById on the root. A view of a different type than its field
     * fails with ClassCastException here, and a missing one leaves the field null.
     */
    public ItemSubEditorBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        topLine = view(R.id.top_line);
        image = view(R.id.image);
        title = view(R.id.title);
        descLayout = view(R.id.desc_layout);
        desc = view(R.id.desc);
        time = view(R.id.time);
        bottomLine = view(R.id.bottom_line);
    }
}
