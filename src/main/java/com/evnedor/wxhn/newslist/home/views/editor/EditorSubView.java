/*
 * Renders a compact editor-picked row from a wrapped view model of one of many news card types: it
 * takes an image URL, a title and an optional description from whichever concrete model is
 * wrapped. It then fills the bound image, title, description and publish time, and tapping the row
 * opens the wrapped model's router. The wrapper decides whether the top and bottom divider lines
 * show, so rows can be stacked into a group.
 */
package com.evnedor.wxhn.newslist.home.views.editor;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemSubEditorBinding;
import com.evnedor.wxhn.newslist.home.views.ad.AdViewModel;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtViewModel;
import com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel;
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel;
import com.evnedor.wxhn.newslist.home.views.localleaderitemview.LocalLeaderItemViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.home.views.toppic.TopPicViewModel;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.home.views.witnessview.WitnessViewModel;

public class EditorSubView extends BaseNewsListItemView<ItemSubEditorBinding, EditorSubViewModel> {
    /**
     * Kept so the image load in setDataToView can use the constructor's context.
     */
    public Context context;

    public EditorSubView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_sub_editor;
    }

    @Override
    public void setDataToView(EditorSubViewModel editorSubViewModel) {
        // The wrapped model drives every field shown; the wrapper itself contributes only the
        // divider flags.
        BaseViewModel viewModel = editorSubViewModel.viewModel;

        // These defaults stay in place for model types that do not set a field, so the row shows
        // an empty title or no description instead of a leftover value.
        String imgUrl = "";
        SpannableStringBuilder title = new SpannableStringBuilder();
        String desc = "";
        // The instanceof chain is checked in order and only the first matching branch runs; a
        // model type not listed keeps all three defaults, and only the NewsNormal and ReWen
        // branches set a description.
        if (viewModel instanceof NewsNormalViewModel) {
            imgUrl = ((NewsNormalViewModel) viewModel).picUrl;
            title = ((NewsNormalViewModel) viewModel).title;
            desc = ((NewsNormalViewModel) viewModel).desc;
        } else if (viewModel instanceof BigPictureViewModel) {
            imgUrl = ((BigPictureViewModel) viewModel).picUrl;
            title = ((BigPictureViewModel) viewModel).title;
        } else if (viewModel instanceof VideoViewModel) {
            imgUrl = ((VideoViewModel) viewModel).pic;
            title = ((VideoViewModel) viewModel).title;
        } else if (viewModel instanceof CityViewModel) {
            imgUrl = ((CityViewModel) viewModel).imageUrl;
            // Some models expose a plain string title, so it is wrapped in a new
            // SpannableStringBuilder to match the type used for the text view.
            title = new SpannableStringBuilder(((CityViewModel) viewModel).title);
        } else if (viewModel instanceof TujiViewModel) {
            imgUrl = ((TujiViewModel) viewModel).image1;
            title = ((TujiViewModel) viewModel).title;
        } else if (viewModel instanceof HuatiViewModel) {
            imgUrl = ((HuatiViewModel) viewModel).picUrl;
            title = new SpannableStringBuilder(((HuatiViewModel) viewModel).title);
        } else if (viewModel instanceof TopPicViewModel) {
            // TopPic, Gcdt, Ad and Picture models only give an image, leaving the title empty.
            imgUrl = ((TopPicViewModel) viewModel).picUrl;
        } else if (viewModel instanceof GcdtViewModel) {
            imgUrl = ((GcdtViewModel) viewModel).picUrl;
        } else if (viewModel instanceof WitnessViewModel) {
            imgUrl = ((WitnessViewModel) viewModel).picUrl;
            title = ((WitnessViewModel) viewModel).title;
        } else if (viewModel instanceof LocalLeaderItemViewModel) {
            imgUrl = ((LocalLeaderItemViewModel) viewModel).picUrl;
            title = ((LocalLeaderItemViewModel) viewModel).title;
        } else if (viewModel instanceof TitleLabelViewModel) {
            imgUrl = ((TitleLabelViewModel) viewModel).itemImgUrl;
            title = new SpannableStringBuilder(((TitleLabelViewModel) viewModel).itemTitle);
        } else if (viewModel instanceof ReWenViewModel) {
            // ReWen models keep their fields in a nested newsData object, which must be non-null
            // here.
            imgUrl = ((ReWenViewModel) viewModel).newsData.picUrl;
            title = ((ReWenViewModel) viewModel).newsData.title;
            desc = ((ReWenViewModel) viewModel).newsData.desc;
        }else if(viewModel instanceof ListcardViewModel){
            imgUrl = ((ListcardViewModel) viewModel).picUrl;
            title = new SpannableStringBuilder(((ListcardViewModel) viewModel).title);
        } else if (viewModel instanceof AdViewModel) {
            imgUrl = ((AdViewModel) viewModel).picUrl;

        }else if(viewModel instanceof PictureViewModel){
            imgUrl = ((PictureViewModel) viewModel).imageUrl;
        }
        // A non-empty ypic on the base model always wins over the type-specific image, whatever
        // branch ran above.
        if (!TextUtils.isEmpty(viewModel.ypic)) {
            imgUrl = viewModel.ypic;
        }

        // An empty image URL still goes through Glide, so the image view is refreshed rather than
        // keeping a recycled picture.
        Glide.with(context).load(imgUrl).apply(new RequestOptions()).into(dataBinding.image);
        dataBinding.title.setText(title);
        // The description block is hidden entirely when there is no text, rather than showing an
        // empty area.
        if (TextUtils.isEmpty(desc)) {
            dataBinding.descLayout.setVisibility(GONE);
        } else {
            dataBinding.descLayout.setVisibility(VISIBLE);
            // Five ideographic spaces are placed before the text, indenting its first line.
            dataBinding.desc.setText("\u3000\u3000\u3000\u3000\u3000" + desc);
        }
        // The time comes from the router's publishTime, so getRouter() must return a non-null
        // router for every wrapped type.
        dataBinding.time.setText(DateUtil.formatPublishTime(viewModel.getRouter().publishTime));
        dataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener reads viewModel.router when tapped, which is the same router whose
                // publishTime was shown above.
                IntentUtil.openRouter(getContext(), viewModel.router);
            }
        });
        // Both divider flags come from the wrapper, letting the container decide which rows in a
        // group draw separators.
        dataBinding.topLine.setVisibility(editorSubViewModel.topLineVisible ? VISIBLE : GONE);
        dataBinding.bottomLine.setVisibility(editorSubViewModel.bottomLineVisible ? VISIBLE : GONE);
    }

    @Override
    public void onRootClick(View view) {

    }
}
