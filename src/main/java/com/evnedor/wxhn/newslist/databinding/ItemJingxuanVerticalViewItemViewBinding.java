/*
 * Binds a vertical JingXuanItemViewModel tile. bind writes the title and loads the image URL
 * through CommonBindingAdapters, while the blurred image and the duration views are kept but never
 * filled here.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel;

/** Binding for item_jingxuan_vertical_view_item_view (normally generated): its views and what it shows of its JingXuanItemViewModel. */
public class ItemJingxuanVerticalViewItemViewBinding extends ViewModelBinding<JingXuanViewModel.JingXuanItemViewModel> {
    public final ImageView blurImage;
    public final ImageView image;
    public final TextView title;
    public final View durationLayout;
    public final TextView durationText;

    /**
     * The five fields are found once in the constructor and stay final.
     */
    public ItemJingxuanVerticalViewItemViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        blurImage = view(R.id.blur_image);
        image = view(R.id.image);
        title = view(R.id.title);
        durationLayout = view(R.id.duration_layout);
        durationText = view(R.id.duration_text);
    }

    @Override
    protected void bind(@Nullable JingXuanViewModel.JingXuanItemViewModel viewModel) {
        // A null model leaves every view as it was, so a recycled tile still shows the last title
        // and image.
        if (viewModel != null) {
            title.setText(viewModel.title);
            CommonBindingAdapters.loadImage(image, viewModel.imageUrl);
        }
    }
}
