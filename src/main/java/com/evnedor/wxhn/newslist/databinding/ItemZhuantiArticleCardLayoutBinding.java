/*
 * Collects the read-history title, picture, title, count and duration views of a topic article
 * card by id. The binding is typed to ZhuantiArticalCardViewModel but does not override bind.
 * Setting that model only marks the binding dirty, a pass draws nothing, and callers fill the
 * views.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel;

/** Binding for item_zhuanti_article_card_layout (normally generated): its views and what it shows of its ZhuantiArticalCardViewModel. */
public class ItemZhuantiArticleCardLayoutBinding extends ViewModelBinding<ZhuantiArticalCardViewModel> {
    public final VocTextView readHistoryView;
    public final ImageView picView;
    public final TextView titleView;
    public final TextView countView;
    public final View durationContainer;
    public final TextView durationView;

    /**
     * All six fields are assigned before the constructor returns, so callers can use them right
     * after inflation.
     */
    public ItemZhuantiArticleCardLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        readHistoryView = view(R.id.read_history_view);
        picView = view(R.id.pic_view);
        titleView = view(R.id.title_view);
        countView = view(R.id.count_view);
        durationContainer = view(R.id.duration_container);
        durationView = view(R.id.duration_view);
    }
}
