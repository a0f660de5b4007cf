/*
 * Builds the app's two shared dialogs through static calls.
 */
package cn.com.elrotor.mobile.base.widget.commondialog

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * The app's common dialogs: a loading popup and a two-button confirmation.
 */
class CommonDialog {
    companion object {
        /**
         * The popup is only created and returned here; it is not shown.
         */
        fun createLoading(context: Context, @StringRes title: Int, cancelable: Boolean): LoadingPopupView =
            LoadingPopupView(context, context.getString(title), cancelable)

        /** [leftText] dismisses, [rightText] runs [onConfirm]. */
        fun showConfirmDialog(context: Context, title: String, leftText: String, rightText: String, onConfirm: () -> Unit) {
            // The left button's null listener means a click only closes the dialog, and show()
            // builds and displays it at once.
            AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText) { _, _ -> onConfirm() }
                .show()
        }
    }
}
