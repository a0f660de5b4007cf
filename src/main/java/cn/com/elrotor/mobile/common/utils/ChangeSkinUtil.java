/*
 * Static helpers that load an image or a background into a view, through Glide or the common image
 * loader, and return silently when the view is null. Backgrounds go through a custom target that
 * calls setBackground once the drawable is ready, so they are applied asynchronously. Foreground
 * images load straight into the ImageView.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ChangeSkinUtil {

    /**
     * 设置网络图片
     */
    public static void setImageUrl(final Context context, final ImageView img, final String picUrl, final int defaultResId){
        if(img==null){
            return;
        }
        // A null or empty url leaves the ImageView untouched, so it keeps whatever it shows now.
        if (!TextUtils.isEmpty(picUrl)) {
            CommonTools.loadImage(context, picUrl,img, -1,defaultResId );

         }

    }

    /***
     * 设置背景图(本地资源)
     */
    public static void setBackgroundResource(Context context, final View view, final int resId, final int errorResId) {
        if(view==null){
            return;
        }
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // -1 means no fallback drawable. Any other id is used both while loading and after a
        // failed load.
        if (errorResId != -1) {
            options.placeholder(errorResId);
        }
        if (errorResId != -1) {
            options.error(errorResId);
        }
        // The target sets the view's background rather than an image source, so the drawable
        // stretches to the view's size like any background.
        Glide.with(context).asDrawable().load(resId).apply(options).into(
                new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }
    /***
     * 设置背景图
     */
    public static void setBackgroundUrl(Context context, final View view, final String picUrl, final int errorResId) {
        if(view==null){
            return;
        }
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (errorResId != -1) {
            options.placeholder(errorResId);
        }
        if (errorResId != -1) {
            options.error(errorResId);
        }
        // Same flow as setBackgroundResource, except the source is a url string instead of a
        // resource id.
        Glide.with(context).asDrawable().load(picUrl).apply(options).into(
                new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }


    /***
     * 设置本地资源图片
     */
    public static void setImageResource(Context context, final ImageView img, final int resId) {
        if(img==null){
            return;
        }
        // -1 marks no image: the call does nothing, and the ImageView keeps its current content.
        if (resId != -1) {
            Glide.with(context).load(resId).into(img);
        }
    }
}
