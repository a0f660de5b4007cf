/*
 * Looks up the news row's views by id. On each binding pass it writes the title and column name
 * from the ReWenViewModel's newsData into them, and leaves the other views to callers.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;

/** Binding for item_re_wen (normally generated): its views and what it shows of its ReWenViewModel. */
public class ItemReWenBinding extends ViewModelBinding<ReWenViewModel> {
    public final View typeTag;
    public final TextView title;
    public final View bottomLayout;
    public final TextView className;
    public final TextView timeText;

    /**
     * The views come from findViewById on the root, so a missing id leaves its field null.
     */
    public ItemReWenBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        typeTag = view(R.id.type_tag);
        title = view(R.id.title);
        bottomLayout = view(R.id.bottom_layout);
        className = view(R.id.class_name);
        timeText = view(R.id.time_text);
    }

    @Override
    protected void bind(@Nullable ReWenViewModel viewModel) {
        // A null model clears both texts instead of keeping the previous row's.
        title.setText(viewModel != null ? viewModel.newsData.title : null);
        className.setText(viewModel != null ? viewModel.newsData.className : null);
    }
}
