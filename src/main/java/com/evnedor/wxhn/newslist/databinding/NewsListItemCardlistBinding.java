/*
 * Holds the views of a list-card row, each looked up once by its id when the binding is built, and
 * fills the row's title text from a ListcardViewModel each time bind is called; the title text is
 * the only view that bind sets, so the switcher, image, location, more links and flipper are left
 * for their callers to change.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel;

/** Binding for news_list_item_cardlist (normally generated): its views and what it shows of its ListcardViewModel. */
public class NewsListItemCardlistBinding extends ViewModelBinding<ListcardViewModel> {
    public final View listcardTitle;
    public final ViewAnimator titleSwitcher;
    public final TextView titleText;
    public final ImageView titleImage;
    public final View cityLocation;
    public final View more;
    public final View hotMore;
    public final ViewFlipper viewFlipper;

    /**
     * The fields are final, so they keep the views found here for the whole life of the binding.
     */
    public NewsListItemCardlistBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        listcardTitle = view(R.id.listcard_title);
        titleSwitcher = view(R.id.title_switcher);
        titleText = view(R.id.title_text);
        titleImage = view(R.id.title_image);
        cityLocation = view(R.id.city_location);
        more = view(R.id.more);
        hotMore = view(R.id.hot_more);
        viewFlipper = view(R.id.view_flipper);
    }

    @Override
    protected void bind(@Nullable ListcardViewModel viewModel) {
        // A null view model sets a null title, which empties the text instead of keeping whatever
        // title the row showed before.
        titleText.setText(viewModel != null ? viewModel.title : null);
    }
}
