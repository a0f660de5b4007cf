/*
 * Static helpers that views call with whatever context they hold. The activity lookups unwrap that
 * context, and image loading goes through Glide with options built for each call. The permission
 * check uses the application instance, so it needs no activity; nothing is kept between calls.
 */
package cn.com.elrotor.mobile.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * Small helpers the views share: the activity behind a context, image loading, permissions.
 */
public class CommonTools {

    /** The activity a context belongs to, unwrapping ContextWrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is tested inside the loop; an application
        // context unwraps to a base context that is no wrapper, giving null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether the activity is gone or going (finishing or destroyed). */
    public static boolean isActivityFinished(Activity activity) {
        // A null activity counts as finished, so getActivity's result can be passed straight in.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Takes no more taps on the view for half a second, so a double tap acts once. */
    public static void preventQuickClick(android.view.View view) {
        view.setEnabled(false);
        // The view is enabled again 500 ms later, so two taps 300 ms apart give one click.
        view.postDelayed(() -> view.setEnabled(true), 500);
    }

    /** Loads url into imageView; -1 for placeholderRes or errorRes means none. */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        RequestOptions options = new RequestOptions();
        // -1 skips the option, leaving Glide with no placeholder or error picture.
        if (placeholderRes != -1) {
            options = options.placeholder(placeholderRes);
        }
        if (errorRes != -1) {
            options = options.error(errorRes);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads url into imageView with a placeholder and error picture; circle crops it round, and a
     * positive roundCorner (px) rounds its corners; skipCache loads it anew.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes,
                                 boolean circle, boolean skipCache, int roundCorner) {
        // skipCache bypasses only Glide's memory cache; its disk cache still applies.
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes).skipMemoryCache(skipCache);
        // circle wins over roundCorner; a roundCorner of 0 or less adds no transform.
        if (circle) {
            options = options.circleCrop();
        } else if (roundCorner > 0) {
            options = options.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(roundCorner));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** A row the reader opened shows as read (activated). */
    public static void markItemViewClicked(android.view.View view) {
        // State-list drawables and colours read the activated state to draw the read look.
        view.setActivated(true);
    }

    public static boolean hasPermission(String permission) {
        // Checked against the application instance, so it works where no activity is at hand.
        return ContextCompat.checkSelfPermission(BaseApplication.INSTANCE, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
