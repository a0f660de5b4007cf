package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for Tmall's UltraViewPager: the one served (1.0.7.8) takes the old support library's
 * PagerAdapter, not the androidx one the cards hand it, and has no setAutoScrollState. An androidx
 * ViewPager that loops (a wrapping adapter) and turns to the next page every setAutoScroll ms while
 * it is attached and auto scroll is on; positions given out are the real adapter's.
 */
public class UltraViewPager extends RelativeLayout {
    public enum ScrollMode { HORIZONTAL }

    private static final int LOOPS = 1000;
    private final ViewPager viewPager;
    private PagerAdapter adapter;
    private boolean infiniteLoop;
    private boolean autoScrollOn = true;
    private int interval;
    private final Runnable next = this::next;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The mode is ignored, since the inner androidx ViewPager always scrolls horizontally, the
     * only mode this enum offers; the library's view also has a vertical mode, which this enum
     * lacks.
     */
    public void setScrollMode(ScrollMode mode) {
    }

    public void setAutoScroll(int intervalMs) {
        interval = intervalMs;
        schedule();
    }

    public void setAutoScrollState(boolean on) {
        autoScrollOn = on;
        schedule();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(infiniteLoop ? new LoopAdapter() : adapter);
        if (infiniteLoop && adapter.getCount() > 1) {
            viewPager.setCurrentItem(LOOPS / 2 * adapter.getCount(), false);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Pages are made again from the adapter's data. */
    public void refresh() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(real(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    public int getCurrentItem() {
        return real(viewPager.getCurrentItem());
    }

    private int real(int position) {
        return adapter == null || adapter.getCount() == 0 ? position : position % adapter.getCount();
    }

    private void next() {
        if (adapter != null && adapter.getCount() > 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (interval > 0 && autoScrollOn && isAttachedToWindow()) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return adapter.getCount() > 1 ? adapter.getCount() * LOOPS : adapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return adapter.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, real(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return adapter.getItemPosition(object);
        }
    }
}
