/*
 * A self-inflating LinearLayout that shows one news item. Each constructor calls initView, which
 * inflates the item_re_wen binding, adds its root as a child and sends root taps to the model's
 * item router. setData stores and binds the model, then sets the type tag, the formatted push time
 * and the bottom bar by hand. setData must run before any tap, since model stays null until then.
 */
package com.evnedor.wxhn.newslist.home.views.rewen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.IHistoryService;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemReWenBinding;

public class ReWenView extends LinearLayout implements IView<BaseViewModel>,
        View.OnClickListener {
    public ItemReWenBinding binding;
    public IHistoryService historyService = VocServiceLoader.load(IHistoryService.class);
    public ReWenViewModel model;

    public ReWenView(Context context) {
        super(context);
        initView(context);
    }

    public ReWenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReWenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ReWenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as parent so its layout params suit a LinearLayout, but attached by
        // the addView call below.
        binding = DataBindingUtil.inflate(inflater
                , R.layout.item_re_wen, this, false);
        binding.getRoot().setOnClickListener(v -> {
            onItemClick(v);
        });
        addView(binding.getRoot());
    }

    /**
     * Not used by the item itself: root taps go to the lambda set in initView, not through this
     * listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The IView lifecycle, listener and style hooks are left empty; the view reacts only to
     * setData and taps.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setActionListener(IActionListener listener) {

    }

    @Override
    public void setStyle(int style) {

    }


    /**
     * Updates the model's string and the TextView together, so rebinding the same model keeps the
     * new count.
     */
    public void incrementReadNumber(CommonBottomViewModel bottomModel, TextView readCount) {
        // Only a positive numeric count is incremented, e.g. "12" becomes "13". A zero or
        // non-numeric count, or a null readCount, leaves both the model and the text unchanged.
        if (Tools.isNumber(bottomModel.readNumber) && Long.valueOf(bottomModel.readNumber) > 0) {
            if (Tools.isNumber(bottomModel.readNumber) && readCount != null) {
                if (bottomModel.readNumber != null) {
                    bottomModel.readNumber = String.valueOf(Long.valueOf(bottomModel.readNumber) + 1);
                    readCount.setText(bottomModel.readNumber);
                }
            }
        }
    }

    @Override
    public void setData(BaseViewModel data) {
        // Any data that is not a ReWenViewModel throws ClassCastException here.
        model = (ReWenViewModel) data;
        binding.setViewModel(model);
        // Pushes the bound values out now, before the manual visibility and text settings below,
        // so no pending binding pass runs after them.
        binding.executePendingBindings();
        // Only type 1 shows the type tag; any other value hides it.
        if (model.newsData.type == 1) {
            binding.typeTag.setVisibility(VISIBLE);
        } else {
            binding.typeTag.setVisibility(GONE);
        }
        binding.timeText.setText(DateUtil.formatTime(model.newsData.pushtime));
        // Both branches set the visibility, so each call fully decides the bottom bar whatever the
        // previous model left.
        if (!model.hideBottom) {
            binding.bottomLayout.setVisibility(VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(GONE);
        }
    }

    private void onItemClick(View v) {
        IntentUtil.openRouter(v.getContext(), model.itemViewModel.router);
    }
}
