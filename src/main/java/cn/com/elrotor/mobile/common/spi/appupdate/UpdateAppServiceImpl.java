/*
 * Asks the server for the newest release and, when its build number is above the running app's
 * version code, offers it in a dialog whose positive button opens the download URL. checkUpdate
 * decides whether to ask at all and receives the answer on the main thread. It hands a newer
 * release to offer, and showLatest decides whether the user hears of an up-to-date app or a failed
 * request.
 */
package cn.com.elrotor.mobile.common.spi.appupdate;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The app's UpdateAppService: it asks the server for the newest version and, when its build is
 * newer than this one, shows what changed with a button that opens the download. Registered in
 * META-INF/services/cn.com.elrotor.mobile.common.spi.appupdate.UpdateAppService.
 */
public class UpdateAppServiceImpl implements UpdateAppService {

    @Override
    public void checkUpdate(AppCompatActivity activity, int updateConfig, boolean autoUpdate, boolean showLatest, boolean manual) {
        // A manual check always goes ahead; otherwise updateConfig must be 1 and autoUpdate true,
        // so updateConfig 1 with autoUpdate false and manual false returns without a request.
        if (!manual && (updateConfig != 1 || !autoUpdate)) {
            return;
        }
        // The reply is moved to the main thread because the dialog and the toasts both touch the
        // UI.
        TuiGuangApi.getService(UpdateApiInterface.class)
                .getLatest(TuiGuangApi.getPhoneParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    UpdateInfoBean.Data latest = info.data;
                    // A reply without a data block counts as no newer release.
                    if (latest != null && latest.build > ComposeBaseApplication.sAppVersionCode) {
                        offer(activity, latest);
                    } else if (showLatest) {
                        MyToast.show(activity, activity.getString(R.string.update_latest));
                    }
                }, error -> {
                    if (showLatest) {
                        MyToast.show(activity, activity.getString(R.string.update_failed));
                    }
                });
    }

    private void offer(AppCompatActivity activity, UpdateInfoBean.Data latest) {
        // The reply can arrive after the user has left, and showing a dialog on a finishing
        // activity fails for want of a window.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_title, latest.version))
                .setMessage(latest.notes)
                .setNegativeButton(R.string.update_later, null)
                .setPositiveButton(R.string.update_now, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.url)));
                    } catch (ActivityNotFoundException e) {
                        // With no app able to open the URL, the URL itself is shown as text
                        // instead.
                        MyToast.show(activity, latest.url);
                    }
                })
                .show();
    }
}
