/*
 * Fills each row of a menu strip with a NewsMenu title and image, loading the image through the
 * RequestManager given to the constructor. After binding, every row's width is set from the screen
 * width and the number of items in the adapter, so a short menu stretches across the screen and a
 * longer one scrolls in quarter-width steps.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.common.db.tables.NewsMenu;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnedor.wxhn.newslist.R;

import java.util.List;

public class NewsMenuAdapter extends BaseQuickAdapter<NewsMenu, BaseViewHolder> {

    public NewsMenuAdapter(RequestManager requestManager, int layoutResId, @Nullable List<NewsMenu> data) {
        super(layoutResId, data);
        // The request manager is kept so every bound row loads its image through the same Glide
        // owner.
        this.requestManager = requestManager;
    }

    public RequestManager requestManager;

    //region  RecyclerViewAdapter

    @Override
    public void convert(BaseViewHolder helper, NewsMenu item) {
        helper.setText(R.id.item_sideslip_tv, item.Title);
        requestManager.load(item.pic).into((ImageView) helper.getView(R.id.item_sideslip_img));
        // The width uses the adapter's full item count, not the position, so all rows get the same
        // width.
        adjustItemWidth(helper, mData.size());
    }

    // fewer than four items share the screen width, otherwise each item takes a quarter
    public final void adjustItemWidth(BaseViewHolder helper, int itemCount) {
        View itemView = helper.getConvertView();
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // On a 1080-pixel-wide screen, three items get 1080 / 3 = 360 each, while six items get
        // 1080 / 4 = 270 each and the rest scroll; integer division drops any leftover pixels.
        if (itemCount < 4) {
            layoutParams.width = screenWidth / itemCount;
        } else {
            layoutParams.width = screenWidth / 4;
        }
        itemView.setLayoutParams(layoutParams);
    }
}
