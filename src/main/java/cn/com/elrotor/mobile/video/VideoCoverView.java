/*
 * An image view that fills its bounds with a centre crop and loads the cover address of a
 * VideoPackage through Glide, tying the load to the view's context.
 */
package cn.com.elrotor.mobile.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/** A video's cover before it plays. */
public class VideoCoverView extends AppCompatImageView {
    public VideoCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setPreData(VideoPackage videoPackage) {
        Glide.with(getContext()).load(videoPackage.video.cover).into(this);
    }
}
