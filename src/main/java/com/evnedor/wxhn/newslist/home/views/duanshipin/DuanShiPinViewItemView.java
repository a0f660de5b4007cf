/*
 * Shows one Witness entry as a blurred cover, an optional title and a duration label, and opens a
 * detail screen when tapped. The data-binding base class calls setDataToView with the entry, while
 * setWitnesses supplies the sibling list that the click handler searches for the entry's position.
 * That list and the position are sent together with the entry's id as route extras.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.widget.GlideBlurTransformation;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemDuanShiPinSubViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DuanShiPinViewItemView extends BaseNewsListItemView<ItemDuanShiPinSubViewBinding, Witness> {

    /**
     * Holds the sibling list used to find the tapped entry's position; starts empty until
     * setWitnesses replaces it.
     */
    public List<Witness> witnesses = new ArrayList<>();

    public DuanShiPinViewItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_duan_shi_pin_sub_view;
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void setDataToView(Witness witness) {
        dataBinding.setWitness(witness);

        // The cover is loaded from the entry's picture through a blur transformation into the
        // blurred background image.
        Glide.with(getContext()).load(witness.picture)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getContext())))
                .into(dataBinding.blurImage);
        // The title is shown only when show_video_title is exactly "1"; any other value, including
        // null, hides it.
        dataBinding.videoTitle.setVisibility(TextUtils.equals(witness.show_video_title, "1") ? VISIBLE : GONE);

        dataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh ArrayList is built because the route extra takes a Serializable value,
                // and it holds the entries in list order.
                ArrayList<Witness> videoList = new ArrayList<>();
                if (witnesses != null) {
                    videoList.addAll(witnesses);
                }
                // position of the clicked item, or the list size when it is not in the list
                int index = witnesses.size();
                for (int i = 0; i < witnesses.size(); i++) {
                    // Matching is by id, and the loop stops at the first match; with three entries
                    // and the tapped one second, index becomes 1 and is sent as "1".
                    if (witness.id == witnesses.get(i).id) {
                        index = i;
                        break;
                    }
                }

                if (witness != null) {
                    // The route carries the tapped id, the position as a string and the full list,
                    // so the detail screen can start at that entry.
                    ARouter.getInstance().build("/video/witness/detail")
                            .withString("witnessId", witness.id)
                            .withString("index", index + "")
                            .withSerializable("videoList", videoList)
                            .navigation();
                }

            }
        });
        try {
            // A zero or negative duration hides the label; a positive one is cast to int before
            // formatting, dropping any fraction.
            if (witness.duration > 0) {
                dataBinding.duration.setVisibility(VISIBLE);
                dataBinding.duration.setText(DateUtil.formatDuration((int) witness.duration));
            } else {
                dataBinding.duration.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure while setting the duration is only printed, leaving the label as it was
            // before the failing call.
            e.printStackTrace();
        }

    }

    public List<Witness> getWitnesses() {
        return witnesses;
    }

    public void setWitnesses(List<Witness> witnesses) {
        // Stores the given reference as is, so the caller and this view share one list.
        this.witnesses = witnesses;
    }
}
