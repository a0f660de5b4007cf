/*
 * Builds the detail screen from one JSON extra: one VideoView row per entry of its video list,
 * added to the layout's container, then starts the row at the given index. All rows share the
 * VideoPlayer singleton, so pausing the screen pauses that player and destroying the screen
 * releases it.
 */
package com.example.benshipin.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.video.VideoPlayer;

import com.evnedor.wxhn.newslist.home.views.video.VideoView;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The local video detail: the videos of "benVideoParams" (BenVideoDetailParams as JSON) as list
 * video rows, the one at its index playing in the shared VideoPlayer.
 */
public class BenDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ben_activity_detail);
        // The extra is parsed once, and both the video list and the index are read from this one
        // object; getAsJsonObject throws if the JSON is not an object.
        JsonObject params = JsonParser.parseString(getIntent().getStringExtra("benVideoParams")).getAsJsonObject();
        // The video list is turned back into text so GsonUtils can map it to a VideoViewModel
        // array; the array order is the order the index refers to.
        VideoViewModel[] videos = GsonUtils.fromLocalJson(params.get("videoList").toString(), VideoViewModel[].class);
        LinearLayout list = findViewById(R.id.ben_video_list);
        for (VideoViewModel video : videos) {
            // The title is not written to JSON; the item's router keeps it.
            video.title = new SpannableStringBuilder(video.router.title);
            VideoView row = new VideoView(this, false);
            row.setData(video);
            // Rows are added in array order, so child i of the container is video i, which the
            // index lookup below relies on.
            list.addView(row);
        }
        ((VideoView) list.getChildAt(Integer.parseInt(params.get("index").getAsString()))).startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the shared player here stops playback while the screen is not in the foreground.
        VideoPlayer.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player started in onCreate is released, not just paused, once the screen is
        // destroyed.
        VideoPlayer.getInstance().release();
    }
}
