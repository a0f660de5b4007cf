/*
 * The screen listing the channels a video can be submitted to. The activity attaches itself to its
 * BenSubmitPresenter in onCreate and asks it for the channel list. The presenter answers through
 * onChannelsLoaded, which reads presenter.datumList, or onLoadFailed with a message. The view is
 * detached in onDestroy.
 */
package com.example.benshipin;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitView;

import com.example.benshipin.beans.BenChannelListBean;

/**
 * The video submit screen: the channels a video can be submitted to, loaded by BenSubmitPresenter,
 * or why they could not be loaded.
 */
public class BenWitnessSubmitActivity extends AppCompatActivity implements WitnessSubmitView {
    /**
     * Made together with the activity and lives as long as it does.
     */
    private final BenSubmitPresenter presenter = new BenSubmitPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ben_activity_witness_submit);
        // Attached before the load starts, so the presenter has a view to call back.
        presenter.attachView(this);
        presenter.loadChannelList();
    }

    @Override
    public void onChannelsLoaded() {
        ((TextView) findViewById(R.id.ben_submit_status)).setText(null);
        LinearLayout list = findViewById(R.id.ben_channel_list);
        // Old rows are cleared so that a second load does not add duplicates. A null datumList
        // leaves the list empty.
        list.removeAllViews();
        if (presenter.datumList != null) {
            for (BenChannelListBean.Datum channel : presenter.datumList) {
                TextView row = new TextView(this);
                row.setText(channel.name);
                list.addView(row);
            }
        }
    }

    @Override
    public void onLoadFailed(String message) {
        ((TextView) findViewById(R.id.ben_submit_status)).setText(getString(R.string.tips_load_failed) + "：" + message);
    }

    @Override
    protected void onDestroy() {
        // Detached before super so the presenter stops calling a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }
}
