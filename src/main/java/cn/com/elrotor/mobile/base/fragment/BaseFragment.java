/*
 * Gives fragments a stored context and an optional tips helper. The show and hide methods forward
 * to the helper and do nothing until initTips has been called.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;

/**
 * A fragment with its context, its content view, and loading and error tips over a part of it.
 */
public class BaseFragment extends Fragment {
    protected Context mContext;
    protected View contentView;
    private DefaultTipsHelper tips;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Holds the host context from attach onward; nothing in this class clears it.
        mContext = context;
    }

    /** Puts the tips over [view]; the error tip's retry calls [listener]. */
    public void initTips(View view, DefaultTipsHelper.RefreshListener listener) {
        tips = new DefaultTipsHelper(view, listener);
    }

    public void showLoading(boolean firstPage) {
        // tips is null until initTips runs, so a call made before then is ignored.
        if (tips != null) {
            tips.showLoading(firstPage);
        }
    }

    public void hideLoading() {
        if (tips != null) {
            tips.hideLoading();
        }
    }

    public void showError(boolean firstPage) {
        showError(firstPage, null);
    }

    public void showError(boolean firstPage, String message) {
        if (tips != null) {
            tips.showError(firstPage, message);
        }
    }
}
