/*
 * Shows a titled, auto-scrolling picture carousel inside a news list, with a "more" button whose
 * click leads to one of three actions. The constructor wires the button and builds the pager once,
 * with an adapter holding an empty list. Each later setDataToView copies the view model's data
 * into that same adapter and re-attaches it to the pager. The view model flags isUpdateTitle and
 * isScrollToTop are read when the button is clicked, and they pick the action.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.FontUtil;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ItemListLeaderEditorBinding;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;

import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class EditorView2List extends BaseNewsListItemView<ItemListLeaderEditorBinding, EditorViewModel> implements View.OnClickListener {

    /**
     * Created once in setupViewPager and reused for every bound item, so its list is refilled
     * rather than the adapter being replaced.
     */
    public ZbtjPagerAdapter pagerAdapter;
    public INewsService newsService = VocServiceLoader.load(INewsService.class);
    /**
     * dataBinding is used as soon as super returns, so the base constructor must already have
     * inflated the layout.
     */
    public EditorView2List(Context context, boolean isAddEasySwipeMenuLayout) {
        super(context, isAddEasySwipeMenuLayout);
        dataBinding.getMore2.setClickable(true);
        dataBinding.getMore2.setOnClickListener(this);
        setupViewPager();
    }

    /**
     * The context must be an Activity, because the display metrics come from its window manager;
     * any other context throws ClassCastException here.
     */
    public final void setupViewPager() {
        pagerAdapter = new ZbtjPagerAdapter(getContext(), new ArrayList<BaseViewModel>());
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int pageMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.x4);
        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the gap between
        // pages is exactly the x4 dimension in pixels: 8 px stays 8 px.
        dataBinding.viewPager.getViewPager().setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                pageMargin, metrics));
        dataBinding.viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        // 设置无限轮播
        dataBinding.viewPager.setAutoScroll(5000);
        // Looping lets the 5000 ms auto-scroll keep moving past the last page and wrap to the
        // first instead of stopping.
        dataBinding.viewPager.setInfiniteLoop(true);
        // Keeps up to three pages on each side of the current one alive, so nearby pages need no
        // re-inflating while scrolling.
        dataBinding.viewPager.setOffscreenPageLimit(3);
    }
    @Override
    public void onClick(View v) {
        // The order of checks matters: isUpdateTitle wins over isScrollToTop, and only when both
        // are false does the click open a detail. The title used is the text currently shown in
        // tvTitle, not a view-model field.
        if (v.getId() == R.id.get_more2) {
            String title = dataBinding.tvTitle.getText().toString();
            INewsListFragmentService iNewsListFragmentService = VocServiceLoader.load(INewsListFragmentService.class);
            if (viewModel.isUpdateTitle) {
                iNewsListFragmentService.updateTitle(title, viewModel.titleData);
            } else if (viewModel.isScrollToTop) {
                iNewsListFragmentService.scrollToTop(title);
            } else {
                newsService.openNewsDetail(getContext(),title);
            }
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_list_leader_editor;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setDataToView(EditorViewModel item) {
        dataBinding.tvTitle.setTypeface(FontUtil.getCustomFont());
        // Shown and re-wired on every bind, so a reused item view always gets a visible, clickable
        // button whatever state it was left in.
        dataBinding.getMore2.setVisibility(VISIBLE);
        dataBinding.getMore2.setOnClickListener(this);
        // A null or empty data list leaves the pager showing its previous pages.
        if (viewModel.data != null && viewModel.data.size() > 0) {
            // Refills the adapter's own list; setAdapter and refresh then make the pager rebuild
            // its pages. The adapter's POSITION_NONE answer lets this replace pages that are
            // already shown.
            pagerAdapter.replaceData(viewModel.data);
            dataBinding.viewPager.setAdapter(pagerAdapter);
            dataBinding.viewPager.refresh();
        }
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
