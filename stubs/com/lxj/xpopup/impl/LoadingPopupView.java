/*
 * Unlike the library's loading popup, this class is not a view or a BasePopupView, and it has no
 * setTitle, so the title is fixed when it is built.
 */
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for XPopup's loading popup, which no registry serves: a platform Dialog holding a
 * spinner and a title. Like the popup, it may be shown and dismissed from any thread.
 */
public class LoadingPopupView {
    private final Context context;
    private final CharSequence title;
    private final boolean cancelable;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    public LoadingPopupView(Context context, CharSequence title, boolean cancelable) {
        this.context = context;
        this.title = title;
        this.cancelable = cancelable;
    }

    public LoadingPopupView show() {
        main.post(() -> {
            if (dialog == null) {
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
            dialog.show();
        });
        return this;
    }

    public void dismiss() {
        main.post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }
}
