/*
 * Wraps a content view in a new FrameLayout that takes its place in the parent. Over it lies a
 * white tips layer holding a spinner, an error panel and an empty picture. Each show method sets
 * all three children and makes the layer visible. hideLoading hides the whole layer unless the
 * error panel is up. The retry button brings back the spinner and asks the listener to load again.
 */
package cn.com.elrotor.mobile.base.tips;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.elrotor.mobile.common.R;

/**
 * Loading, empty and error tips over a content view: the view is put in a frame with a tips layer
 * on top. The error tip shows a message and a retry button that calls the RefreshListener.
 */
public class DefaultTipsHelper {

    public interface RefreshListener {
        void callRefresh();
    }

    private final FrameLayout tips;
    private final ProgressBar loading;
    private final LinearLayout error;
    private final TextView errorText;
    private final ImageView empty;

    public DefaultTipsHelper(View view, RefreshListener listener) {
        Context context = view.getContext();
        ViewGroup parent = (ViewGroup) view.getParent();
        FrameLayout frame = new FrameLayout(context);
        // The frame takes the content's index and layout params in the parent, so it sits where
        // the content was. With no parent the frame is left unattached.
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(frame, index, params);
        }
        frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        tips = new FrameLayout(context);
        tips.setId(R.id.tips_layer);
        tips.setBackgroundColor(Color.WHITE);
        // A clickable layer consumes taps, so the content underneath can't be touched while a tip
        // is up.
        tips.setClickable(true);
        loading = new ProgressBar(context);
        loading.setId(R.id.tips_loading);
        tips.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new LinearLayout(context);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView noNetwork = new ImageView(context);
        noNetwork.setId(R.id.iv_top_no_network);
        noNetwork.setImageResource(R.mipmap.ic_no_network);
        error.addView(noNetwork);
        errorText = new TextView(context);
        errorText.setId(R.id.tips_error_text);
        errorText.setTextColor(0xFF666666);
        error.addView(errorText);
        TextView retry = new TextView(context);
        retry.setId(R.id.tips_retry);
        retry.setText(R.string.tips_retry);
        retry.setTextColor(0xFFD81E06);
        retry.setPadding(0, 24, 0, 24);
        retry.setOnClickListener(v -> {
            // The spinner is shown before the refresh starts. A failure reported at once through
            // showError then replaces the spinner instead of being hidden by it.
            showLoading(true);
            listener.callRefresh();
        });
        error.addView(retry);
        tips.addView(error, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        empty = new ImageView(context);
        empty.setId(R.id.tips_empty);
        empty.setVisibility(View.GONE);
        tips.addView(empty, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        frame.addView(tips, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The error panel must be hidden before hideLoading, because hideLoading keeps the layer
        // up while the panel is visible. The helper therefore starts with the layer hidden.
        error.setVisibility(View.GONE);
        hideLoading();
    }

    /** Covers the content with the spinner; only for a first page (later pages load in place). */
    public void showLoading(boolean firstPage) {
        // A later page that is loading leaves whatever is on screen unchanged.
        if (firstPage) {
            tips.setVisibility(View.VISIBLE);
            loading.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
        }
    }

    /** Takes the loading tip away; an error tip stays. */
    public void hideLoading() {
        // The spinner's own visibility is left as it is: hiding the layer is enough, and the next
        // show call resets it.
        if (error.getVisibility() != View.VISIBLE) {
            tips.setVisibility(View.GONE);
        }
    }

    /** Covers a first page with the message (a default one when it is empty) and the retry button. */
    public void showError(boolean firstPage, String message) {
        if (firstPage) {
            // For example, showError(true, null) shows the tips_load_failed string, while
            // showError(false, anything) changes nothing.
            errorText.setText(TextUtils.isEmpty(message) ? errorText.getContext().getString(R.string.tips_load_failed) : message);
            tips.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
    }

    /** Covers the content with the picture that says nothing was found. */
    public void showEmpty(int imageRes) {
        // Unlike the other show methods, this one has no first-page check and always covers the
        // content.
        empty.setImageResource(imageRes);
        tips.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }
}
