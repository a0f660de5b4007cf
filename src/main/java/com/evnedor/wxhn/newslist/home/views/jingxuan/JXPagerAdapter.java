/*
 * Pages through featured items in a ViewPager, inflating a fresh page for each position.
 * instantiateItem fills in the title, image and read-history state, and wires a tap to
 * onItemClick. It shows a duration badge when the item wraps a video model with a positive length
 * or a news model with a duration string that is not empty and not "0". The page root is the key
 * object, so isViewFromObject compares views and destroyItem removes that root. Because
 * getItemPosition returns POSITION_NONE, a notifyDataSetChanged call after setData rebuilds every
 * page.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemJxPagerViewBinding;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JXPagerAdapter extends PagerAdapter {
    public List<JingXuanViewModel.JingXuanItemViewModel> items;
    public Context context;
    public LayoutInflater inflater;


    public JXPagerAdapter(Context context, List<JingXuanViewModel.JingXuanItemViewModel> data) {
        // Keeps the caller's list itself, not a copy, so setData later changes that same list.
        this.items = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * 返回条目的数量
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returning POSITION_NONE makes every item be recreated on notifyDataSetChanged().
     */
    @Override
    public int getItemPosition(@NotNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Whether the view is the one created for the given object.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page root and adds that same root to the
        // container.
        return view.equals(object);
    }

    /**
     * Initialize a view (similar to a listview) and return an object
     */
    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        // attachToRoot is false. The root is added to the container explicitly further down.
        final ItemJxPagerViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_jx_pager_view, container, false);
        JingXuanViewModel.JingXuanItemViewModel item = items.get(position);
        binding.tvTitle.setText(item.title);
        CommonTools.loadImage(context, item.imageUrl, binding.ivImage, R.drawable.default_pic, R.drawable.default_pic);
        // Captures position. onItemClick uses it to look the item up in items again when tapped.
        binding.getRoot().setOnClickListener(v -> {
            onItemClick(position, binding, v);
        });
        binding.tvTitle.setReadHistoryBindingNewsId(item.newsId, item.getNewsListString(), item.isHistory());

        // Any exception while setting the badge is printed, and the page is still added and
        // returned.
        try {
            if (item.viewModel != null && item.viewModel instanceof VideoViewModel) {
                VideoViewModel viewModel = (VideoViewModel) item.viewModel;
                if (viewModel.videoPackage != null && viewModel.videoPackage.video != null && viewModel.videoPackage.video.duration > 0) {
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    // Narrowing to int drops the fraction, e.g. 95.7 becomes 95.
                    int duration = (int) viewModel.videoPackage.video.duration;
                    binding.tvDuration.setText(DateUtil.formatDuration(duration));
                } else {
                    binding.durationLayout.setVisibility(View.GONE);
                }

            }

            // Runs independently of the video check. A model of neither type leaves durationLayout
            // at whatever visibility the layout gives it.
            if (item.viewModel != null && item.viewModel instanceof NewsNormalViewModel) {
                NewsNormalViewModel viewModel = (NewsNormalViewModel) item.viewModel;
                // The string is shown exactly as given. An empty string or "0" counts as no
                // duration.
                if (viewModel.videoDuration != null && !viewModel.videoDuration.isEmpty() && !viewModel.videoDuration.equalsIgnoreCase("0")) {
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    binding.tvDuration.setText(viewModel.videoDuration);
                } else {
                    binding.durationLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    private void onItemClick(int position, ItemJxPagerViewBinding binding, View v) {
        // Opens the route first, then marks the page root as clicked and simulates a click on the
        // title.
        IntentUtil.openRouter(context, items.get(position).getRouter());
        CommonTools.markItemViewClicked(binding.getRoot());
        binding.tvTitle.mockPerformClick();
    }

    /**
     * Recycle item objects
     */
    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        // object is the root that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    /**
     * Clears and refills the list given to the constructor, so the caller sees the change. If list
     * is that same object, clear empties it and nothing is added back.
     */
    public void setData(List<JingXuanViewModel.JingXuanItemViewModel> list) {
        items.clear();
        items.addAll(list);
    }

}
