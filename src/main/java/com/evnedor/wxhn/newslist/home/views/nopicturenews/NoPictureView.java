/*
 * Binds a text-only news item, which may sit inside a topic, and routes its taps. A topic id given
 * at construction is pushed into the model before binding, and together with textOnly it decides
 * which divider line shows. A root tap opens the news through the shared router or, for items
 * flagged isWZ, the /zhengwu/detail path. It then refreshes the read count, fires the title's mock
 * click and logs a topic event when the model carries a topic id.
 */
package com.evnedor.wxhn.newslist.home.views.nopicturenews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNoPictureBinding;
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil;

@SuppressLint("ViewConstructor")
public class NoPictureView extends BaseNewsListItemView<NewsListItemNoPictureBinding, NoPictureViewModel> {
    public String zhuantiId;
    public boolean textOnly=false;
    public NoPictureView(Context context) {
        this(context,false,null);
    }

    public NoPictureView(Context context, boolean isSmallStyle, String zhuantiId) {
        super(context, isSmallStyle);
        this.zhuantiId=zhuantiId;
    }

    @Override
    public void setDataToView(NoPictureViewModel viewModel) {
        if (!TextUtils.isEmpty(zhuantiId)){
            // Copied onto the model before binding, so the layout and the click handler's topic
            // check both see it.
            this.viewModel.setZhuanti_id(zhuantiId);
        }
        dataBinding.setViewModel(viewModel);
        if(!this.viewModel.isHistory){
            dataBinding.titleView.setReadHistoryBindingNewsId(viewModel.newsId, viewModel.newsListString,viewModel.isHistory);
        }

       dataBinding.getRoot().findViewById(R.id.not_interest).setOnClickListener( new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               NotInterestUtil.showNotInterest(v,NoPictureView.this.viewModel);
           }
       });
        // textOnly shows the related line instead of the sub line; it is read only here, so it
        // must be set before this method runs.
        if (textOnly){
            dataBinding.subLine.setVisibility(View.GONE);
            dataBinding.relatedLine.setVisibility(View.VISIBLE);
        }else{
            dataBinding.subLine.setVisibility(View.VISIBLE);
            dataBinding.relatedLine.setVisibility(View.GONE);
        }
        // Runs after the textOnly branch so a topic id wins: with textOnly false and a topic id,
        // the sub line still ends up hidden.
        if (!TextUtils.isEmpty(zhuantiId)){
            dataBinding.subLine.setVisibility(View.GONE);
            dataBinding.relatedLine.setVisibility(View.VISIBLE);
        }

        dataBinding.bottomView.getRoot().findViewById(R.id.view_pic_left).setVisibility(viewModel.showPicLeft?View.VISIBLE:View.GONE);


        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoPictureViewModel model = NoPictureView.this.viewModel;
                if (!model.router.isWZ) {
                    IntentUtil.openRouter(v.getContext(), model.router);
                }else{
                    // Items flagged isWZ bypass IntentUtil and navigate by path, passing the
                    // router's newsId under the key "id".
                    Postcard postcard = ARouter.getInstance().build("/zhengwu/detail");
                    postcard.getExtras().putString("id", model.router.newsId);
                    postcard.navigation();
                }
                // Runs after navigation starts, on the same bottom model and read-count text that
                // the layout shows.
                updateViews(model.bottomViewModel,dataBinding.bottomView.readCount);
                dataBinding.titleView.mockPerformClick();
                if(!TextUtils.isEmpty(model.getZhuanti_id())){
                    Monitor.getInstance().onEvent("zhuanti_news", Monitor.buildParams(new Pair<>("title",model.titleStringBuilder.toString()),new Pair<>("topic_id",model.getZhuanti_id()),new Pair<>("news_id",model.newsId),new Pair<>("class_id",model.classId)));
                }
            }
        });
    }

    /**
     * Delegates with no topic id, then sets textOnly after the field initializer has run, so the
     * passed value is kept.
     */
    public NoPictureView(Context context, boolean textOnly) {
        this(context,false,null);
        this.textOnly=textOnly;
    }

    @Override
    public void onRootClick(View itemView){
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_no_picture;
    }


}
