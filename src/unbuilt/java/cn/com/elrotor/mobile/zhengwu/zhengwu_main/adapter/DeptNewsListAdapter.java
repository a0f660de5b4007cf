/*
 * Feeds department news items into a BaseQuickAdapter list. For each row the base class calls
 * convert, which loads the item's picture and sets its title.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeptNewsListAdapter extends BaseQuickAdapter<DeptNewsListPackage.DataBean.DataListBean,BaseViewHolder> {
    public DeptNewsListAdapter(int layoutResId, List<DeptNewsListPackage.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DeptNewsListPackage.DataBean.DataListBean item) {

        // default_pic is given for both drawable arguments of CommonTools.loadImage, and mContext
        // is supplied by the base adapter.
        CommonTools.loadImage(mContext, item.getPic()
                , helper.getView(R.id.news_list_normal_img)
                , R.drawable.default_pic, R.drawable.default_pic);
        helper.setText(R.id.news_list_normal_title, item.getTitle());
    }
}
