/*
 * Binds a JingXuanItemViewModel tile. bind writes the title, passes the news id, news list string
 * and history flag to setReadHistoryBindingNewsId, and loads the image URL through
 * CommonBindingAdapters. The duration views are kept but not filled.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

/** Binding for item_jingxuan_small_view_item_view (normally generated): its views and what it shows of its JingXuanItemViewModel. */
public class ItemJingxuanSmallViewItemViewBinding extends ViewModelBinding<JingXuanViewModel.JingXuanItemViewModel> {
    public final ImageView image;
    public final View durationLayout;
    public final TextView tvDuration;
    public final VocTextView tvTitle;

    public ItemJingxuanSmallViewItemViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        image = view(R.id.image);
        durationLayout = view(R.id.duration_layout);
        tvDuration = view(R.id.tv_duration);
        tvTitle = view(R.id.tv_title);
    }

    @Override
    protected void bind(@Nullable JingXuanViewModel.JingXuanItemViewModel viewModel) {
        // Unlike the title-only bindings, a null model changes nothing here, so a recycled tile
        // keeps its previous title and image.
        if (viewModel != null) {
            tvTitle.setText(viewModel.title);
            // Called after setText on the same view, with all three values taken straight from the
            // model.
            tvTitle.setReadHistoryBindingNewsId(viewModel.newsId, viewModel.newsListString, viewModel.isHistory);
            CommonBindingAdapters.loadImage(image, viewModel.imageUrl);
        }
    }
}
