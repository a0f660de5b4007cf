/*
 * A Glide transformation that blurs by losing detail. The picture is scaled with filtering to an
 * eighth of the target size, then back up, and the smoothing spreads each pixel. It has no
 * settings, so all instances count as one for Glide's caches.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs a picture for Glide: shrunk to an eighth and drawn back to its size, smoothed. */
public class GlideBlurTransformation extends BitmapTransformation {
    private static final byte[] ID = "cn.com.elrotor.mobile.base.widget.GlideBlurTransformation".getBytes(StandardCharsets.UTF_8);

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Each side is kept at least 1, since createScaledBitmap rejects a zero size: a
        // 5-pixel-wide target gives 5 / 8 = 0, which is raised to 1.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, outWidth / 8), Math.max(1, outHeight / 8), true);
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // A fixed key, matching the equals and hashCode below, lets cached results from any
        // instance be reused.
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return GlideBlurTransformation.class.hashCode();
    }
}
