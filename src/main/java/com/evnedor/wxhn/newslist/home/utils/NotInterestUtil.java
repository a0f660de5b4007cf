/*
 * Shows a one-item popup anchored on a row's view. When the item is chosen, it walks up from the
 * anchor to the nearest RecyclerView and asks that list's adapter to drop the row's model. Nothing
 * is removed unless the adapter is a BaseNewsListRecyclerViewAdapter.
 */
package com.evnedor.wxhn.newslist.home.utils;

import android.view.View;
import android.view.ViewParent;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter;

/**
 * The "not interested" menu of a news row: choosing it takes the row out of its list.
 */
public class NotInterestUtil {

    public static void showNotInterest(View anchor, BaseViewModel viewModel) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.getMenu().add(R.string.not_interest);
        menu.setOnMenuItemClickListener(item -> {
            removeRow(anchor, viewModel);
            return true;
        });
        menu.show();
    }

    private static void removeRow(View anchor, BaseViewModel viewModel) {
        // The search stops at the first RecyclerView ancestor even when its adapter is another
        // type, so an outer list is never changed; a detached anchor has no parent and does
        // nothing.
        for (ViewParent parent = anchor.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof RecyclerView) {
                RecyclerView.Adapter<?> adapter = ((RecyclerView) parent).getAdapter();
                if (adapter instanceof BaseNewsListRecyclerViewAdapter) {
                    ((BaseNewsListRecyclerViewAdapter) adapter).removeItem(viewModel);
                }
                return;
            }
        }
    }
}
