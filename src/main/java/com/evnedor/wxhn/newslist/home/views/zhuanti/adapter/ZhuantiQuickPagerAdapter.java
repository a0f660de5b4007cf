/*
 * A ViewPager adapter that shows topic items as cover images, one page per item. Each page is
 * inflated, its cover loaded with Glide and placed on a default picture, and a click opens the
 * item's router and marks the page as clicked. setData replaces the list's contents in place, and
 * because getItemPosition returns POSITION_NONE, every page is rebuilt once the pager is notified.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZhuantiQuickPagerAdapter extends PagerAdapter {
    /**
     * This is the caller's list itself, and setData later clears and refills that same object.
     */
    public List<ZhuantiTextViewModel> items;
    public Context context;
    public LayoutInflater inflater;

    public ZhuantiQuickPagerAdapter(Context context, List<ZhuantiTextViewModel> items) {
        this.items = items;
        this.context = context;
        // The inflater is created once from the constructor's context and reused for every page.
        inflater = LayoutInflater.from(context);
    }

    /**
     * pagerView is the whole page, while v is the view that was clicked; the click mark is applied
     * to the page.
     */
    private void onItemClick(int position, View pagerView, View v) {
        ZhuantiTextViewModel model = items.get(position);
        IntentUtil.openRouter(context, model.getRouter());
        CommonTools.markItemViewClicked(pagerView);
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // attachToRoot is false so that the page can be added to the container explicitly below
        // and returned as the key for this position.
        View pagerView = inflater.inflate(R.layout.item_jx_pager_view_quick, container, false);
        ImageView coverImage = pagerView.findViewById(R.id.iv_cover);

        // default_pic is used both as the placeholder and as the error image.
        Tools.loadImageWhitoutCenterCrop(Glide.with(context), items.get(position).getPicture_url(), coverImage,
                R.drawable.default_pic, R.drawable.default_pic);

        // 新闻点击事件
        pagerView.setOnClickListener((View view) -> onItemClick(position, pagerView, view));

        container.addView(pagerView);
        return pagerView;
    }

    public void setData(List<ZhuantiTextViewModel> data) {
        // The list is changed in place without notifying the pager, so the caller must call
        // notifyDataSetChanged afterwards.
        items.clear();
        items.addAll(data);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object, so matching is done by view identity.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // POSITION_NONE marks every page as changed on notify, so all pages are destroyed and
        // created again, for example after setData.
        return POSITION_NONE;
    }
}
