/*
 * Puts an explanatory dialog in front of runtime permission requests. requestPermission calls back
 * at once when everything is already granted. Otherwise it posts an AlertDialog to the main
 * looper, and the allow button takes a fresh request code, stores the callback in PENDING under it
 * and calls the system request. onRequestPermissionsResult, fed by the activity, removes that
 * entry and calls back only if every result is granted. A refusal, whether in the dialog or the
 * system prompt, ends without the callback ever running.
 */
package cn.com.elrotor.mobile.common.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.utils.CommonTools;

/**
 * Asks for runtime permissions the way the rules want it: first a statement of what the scene
 * needs them for, then the system request. It may be called from any thread (web pages call from
 * their bridge thread); the statement shows on the main thread. The activity hands its permission
 * results to onRequestPermissionsResult.
 */
public class DeclarationPermissionManager {

    public interface PermissionClickCallBack {
        void onGranted();
    }

    /**
     * Callbacks waiting for a system answer, keyed by request code. Each entry is removed when its
     * answer arrives, so a code is answered at most once.
     */
    private static final Map<Integer, PermissionClickCallBack> PENDING = new HashMap<>();
    /**
     * Codes count up from here, one for each allowed dialog: the first is 0x7100, the next 0x7101.
     */
    private static int nextRequestCode = 0x7100;

    /**
     * Returns its varargs array unchanged, a short way to build the String[] for
     * requestPermission.
     */
    public static String[] permissions(String... permissions) {
        return permissions;
    }

    /**
     * Calls back at once when every permission is granted; otherwise states the purpose of
     * [scene] and, if the reader agrees, asks the system for the permissions.
     */
    public static void requestPermission(Context context, String scene, String[] permissions, PermissionClickCallBack callBack) {
        if (allGranted(context, permissions)) {
            callBack.onGranted();
            return;
        }
        // Without an activity there is nothing to show a dialog on or to request from, so the call
        // ends and the callback never runs.
        Activity activity = CommonTools.getActivity(context);
        if (activity == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(purpose(scene))
                .setNegativeButton(R.string.permission_refuse, null)
                .setPositiveButton(R.string.permission_allow, (dialog, which) -> {
                    int requestCode = nextRequestCode++;
                    PENDING.put(requestCode, callBack);
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                })
                .show());
    }

    /** The system's answer to a request made here: calls back if all was granted. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionClickCallBack callBack = PENDING.remove(requestCode);
        // An unknown code (one not made here or already answered) or an empty result array ends
        // without a callback.
        if (callBack == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callBack.onGranted();
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the statement text for a scene; any scene not listed gets the default text.
     */
    private static int purpose(String scene) {
        switch (scene) {
            case "js_location":
                return R.string.permission_js_location;
            case "web_audio":
                return R.string.permission_web_audio;
            case "web_duanshipin":
                return R.string.permission_web_duanshipin;
            case "web_calendar":
                return R.string.permission_web_calendar;
            default:
                return R.string.permission_default;
        }
    }
}
