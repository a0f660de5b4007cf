/*
 * Item decoration that adds space on the right side of every item.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap of the given dp after each item of a list. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public SpacesItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // dp become pixels with rounding: 8 dp at density 2.75 gives 22 px. Only the right edge is
        // set, so in a horizontal list the gap falls after each item.
        outRect.right = Math.round(spaceDp * view.getResources().getDisplayMetrics().density);
    }
}
