/*
 * Renders each list entry as a title plus a grid whose adapter the entry itself carries. convert
 * runs per row and hides the row's content when the title is empty.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.db.table.ZhengwuBanshi_list_item;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhengWuBanshiRvAdapter extends BaseQuickAdapter<ZhengwuBanshi_list_item,BaseViewHolder> {

    public ZhengWuBanshiRvAdapter(int layoutResId, List<ZhengwuBanshi_list_item> data) {
        super(layoutResId, data);
        mData=data;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhengwuBanshi_list_item item) {
        helper.setText(R.id.zhengwu_banshi_title,item.getTitle());
        //title不存在则此条目不显示
        if(TextUtils.isEmpty(item.getTitle())){
            helper.setVisible(R.id.zhengwu_banshi_title,false);
            helper.getView(R.id.zhengwu_banshi_layout).setVisibility(View.INVISIBLE);
        } else {
            helper.setVisible(R.id.zhengwu_banshi_title,true);
            helper.getView(R.id.zhengwu_banshi_layout).setVisibility(View.VISIBLE);
        }
        helper.setAdapter(R.id.zhengwu_banshi_gridview,item.getAdapter());
    }
}
