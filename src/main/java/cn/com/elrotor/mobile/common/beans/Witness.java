/*
 * Data-only model with public fields. duration is a float, so fractional seconds such as 12.5 are
 * kept.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A short "witness" video.
 */
public class Witness extends BaseViewModel {
    public String id;
    public String title;
    public String picture;
    /** "1" shows the title on the cover. */
    public String show_video_title;
    /** Seconds. */
    public float duration;
}
