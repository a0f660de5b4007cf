/*
 * Data for a video news item; most fields are plain, and three Compose states carry list position
 * for autoplay.
 */
package com.evnedor.wxhn.newslist.home.views.video;

import android.text.SpannableStringBuilder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.video.VideoPackage;

/**
 * A video news item, as the video pages receive it in their list (as JSON).
 */
public class VideoViewModel extends BaseViewModel {
    public String ClassID;
    public String news_id;
    public transient SpannableStringBuilder title;
    public String pic;
    public CommonBottomViewModel commonBottomViewModel;
    /**
     * Starts with an empty VideoPackage, so videoPackage itself is not null, though its video may
     * be, as VideoView checks.
     */
    public VideoPackage videoPackage = new VideoPackage();
    /** 1: a plain list video even in the video build (isBenShiPin), which opens the others' detail. */
    public int benType;
    /** The media account that posted it (is_media 1), and the topic (compilation) it belongs to (is_video_topic 1). */
    public Object media;
    public int is_media;
    public int is_video_topic;
    public int topic_id;
    public String topic_title;
    /** The live state: 1 live, 2 coming, 3 replay (LiveStateView). */
    public int liveState;
    /** How many readers liked it. */
    public String support;
    /** Set by a list that plays its first fully shown video by itself. */
    public transient MutableState<Boolean> isFirstCompletelyVisibleItemInLazyColumn = state(false);
    public transient MutableState<Integer> offsetOfItem = state(0);
    /**
     * These states start at 0 and false; being transient, they are null in a copy read back from
     * Java serialization.
     */
    public transient MutableState<Boolean> isListScrolledAfterResume = state(false);

    /**
     * Only state 1 counts as live; coming and replay do not.
     */
    public boolean isLiveVideo() {
        return liveState == 1;
    }

    /**
     * Structural equality means writing an equal value is no change, so setting false over false
     * causes no recomposition.
     */
    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
