/*
 * Binds a card list row: the constructor finds the timeline and title views once, and bind writes
 * only the title from the ListcardItemViewModel.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardItemViewModel;
import com.github.vipulasri.timelineview.TimelineView;

/** Binding for cardlist_recyclerviewitem (normally generated): its views and what it shows of its ListcardItemViewModel. */
public class CardlistRecyclerviewitemBinding extends ViewModelBinding<ListcardItemViewModel> {
    public final TimelineView timeline;
    public final TextView title;

    public CardlistRecyclerviewitemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        timeline = view(R.id.timeline);
        title = view(R.id.title);
    }

    @Override
    protected void bind(@Nullable ListcardItemViewModel viewModel) {
        // A null model clears the title, so a recycled row never keeps the previous card's text;
        // the timeline is never touched here.
        title.setText(viewModel != null ? viewModel.title : null);
    }
}
