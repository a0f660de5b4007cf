/*
 * Supplies the carousel pages. Each element of data becomes a page view with a cover image and a
 * title, and a tap opens the item's router target and records a history entry. The page view
 * itself serves as the ViewPager key, so isViewFromObject compares it directly and destroyItem
 * removes it from the container. getItemPosition returns POSITION_NONE, so after replaceData every
 * page is rebuilt on the next refresh.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.widget.IHistoryService;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZbtjPagerAdapter extends PagerAdapter {
    /**
     * Owned by the adapter: replaceData refills it in place and getCount reads its size.
     */
    public List<BaseViewModel> data;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Loaded once per adapter and may be null, which onItemClick checks before use.
     */
    public IHistoryService historyService = VocServiceLoader.load(IHistoryService.class);
    public ZbtjPagerAdapter(final Context context, List<BaseViewModel> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    /**
     * The router is opened before the history call, so navigation still happens when no history
     * service was found.
     */
    private void onItemClick(EditorBannerItemViewModel viewModel, View view) {
        IntentUtil.openRouter(context, viewModel.router);
        if (historyService != null) {
            historyService.takeHistoryAction(viewModel.historyId, viewModel.newsListString);
        }
    }
    @Override
    public int getItemPosition(@NotNull final Object object) {
        // Reporting every page as gone makes the pager destroy and re-create all pages after a
        // data change, instead of keeping old views with stale content.
        return POSITION_NONE;
    }

    /**
     * The list is cleared before copying, so the argument must not be this adapter's own list, or
     * the result is empty. A null argument throws at addAll after the list has already been
     * cleared.
     */
    public void replaceData(ArrayList<BaseViewModel> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull final ViewGroup container, final int position) {
        // Every element must be an EditorBannerItemViewModel; any other BaseViewModel throws
        // ClassCastException here.
        final EditorBannerItemViewModel viewModel = (EditorBannerItemViewModel) data.get(position);
        View view = inflater.inflate(R.layout.item_zbtj_pager_view, container, false);
        ImageView coverImage = view.findViewById(R.id.iv_cover);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        CommonTools.loadImage(context, viewModel.ypic, coverImage, R.drawable.default_pic, R.drawable.default_pic,false,false,0);
        tvTitle.setText(viewModel.title);
        view.setOnClickListener(clickedView->this.onItemClick(viewModel, clickedView));
        // The view is added to the container and also returned as the key, which is what
        // isViewFromObject and destroyItem expect.
        container.addView(view);
        return view;
    }
}
