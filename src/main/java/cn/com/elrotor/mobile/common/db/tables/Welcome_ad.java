/*
 * Only data, with no logic: whoever reads it decides between picture and video by looking at
 * videoJson.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A welcome screen ad: a picture (ImageUrl), or a video (videoJson set, played from videoUrl with
 * videoCover before it starts, muted when muted is 1); a tap opens url.
 */
public class Welcome_ad extends BaseViewModel {
    public String adID;
    public String ImageUrl;
    public String videoJson;
    public String videoUrl;
    public String videoCover;
    public int muted;
}
