package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for XPopup's loading popup, which no registry serves: a platform Dialog holding a
 * spinner and a title.
 */
public class LoadingPopupView {
    private final Dialog dialog;

    public LoadingPopupView(Context context, CharSequence title, boolean cancelable) {
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        content.addView(titleView);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
    }

    public LoadingPopupView show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
