/*
 * Shows one title on the personal page layout, taken from the media_rec item's router title when
 * that extra is present, otherwise from the accountId extra.
 */
package com.example.benshipin.benke.activitys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.R;

/**
 * A creator's personal page, opened with the creator's "accountId", or with the video item it was
 * reached from ("media_rec") and that video's "benVideoParams": it shows the account, or the
 * item's title.
 */
public class BenKePersonalActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ben_activity_personal);
        // The cast expects media_rec, when present, to be a BaseViewModel; any other Serializable
        // throws ClassCastException.
        BaseViewModel item = (BaseViewModel) getIntent().getSerializableExtra("media_rec");
        TextView title = findViewById(R.id.ben_personal_title);
        // Without media_rec the title is the raw accountId string, and with neither extra null is
        // passed to setText.
        title.setText(item != null ? item.router.title : getIntent().getStringExtra("accountId"));
    }
}
