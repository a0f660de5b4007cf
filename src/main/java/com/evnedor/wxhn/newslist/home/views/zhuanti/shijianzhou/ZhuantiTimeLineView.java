/*
 * Renders a topic card as a time line: a header picture, a title and a vertical list of the
 * topic's text items. setDataToView binds the model, loads the picture, attaches the list adapter
 * and wires three click targets that all open the model's router. The header row is the only one
 * routed through onClick, which matches on its view id.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemZhuantiTimeLineLayoutBinding;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.ZhuanTiTimeLineTextViewAdapter;

public class ZhuantiTimeLineView extends BaseNewsListItemView<ItemZhuantiTimeLineLayoutBinding, ZhuantiTimeLineViewModel> {

    public ZhuantiTimeLineView(Context context, boolean style) {
        super(context, style);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_zhuanti_time_line_layout;
    }

    @Override
    public void onRootClick(View rootView) {

    }

    @Override
    public void onClick(View v) {
        // Ignores clicks from any view but the header row, which setDataToView registers with this
        // listener.
        if(v.getId() == R.id.title_and_more){
            IntentUtil.openRouter(getContext(), viewModel.router);
            dataBinding.title.mockPerformClick();
        }

    }

    @Override
    public void setDataToView(ZhuantiTimeLineViewModel data) {
        dataBinding.setViewModel(data);
        // Loads picture_url into the header image, with the same default drawable passed for both
        // drawable arguments.
        CommonTools.loadImage(
                getContext(),
                data.getPicture_url(),
                dataBinding.image,
                R.drawable.default_pic,
                R.drawable.default_pic,
                false,
                false,
                0);
        dataBinding.image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openRouter(getContext(), viewModel.router);
                dataBinding.title.mockPerformClick();
            }
        });

        // Unlike the image and the header row, a title click opens the router without calling
        // mockPerformClick.
        dataBinding.title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openRouter(getContext(), viewModel.router);
            }
        });

        ZhuanTiTimeLineTextViewAdapter timeLineTextViewAdapter = new ZhuanTiTimeLineTextViewAdapter(data.getTopic().getItems());
        // LinearLayoutManager defaults to vertical orientation, so the time line items stack
        // downwards; the manager and the adapter are both replaced on every bind.
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.recyclerView.setAdapter(timeLineTextViewAdapter);
        dataBinding.titleAndMore.setOnClickListener(this);
        dataBinding.title.setReadHistoryBindingNewsId(data.getTid(), data.newsListString, data.isHistory);

    }

}
