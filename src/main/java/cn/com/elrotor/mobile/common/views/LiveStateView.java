/*
 * A badge text view whose text comes from the live_states array by state.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.elrotor.mobile.common.R;

/**
 * The live state badge of a news picture: 1 live, 2 coming, 3 replay; hidden otherwise.
 */
public class LiveStateView extends AppCompatTextView {

    public LiveStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveState(int state) {
        String[] names = getResources().getStringArray(R.array.live_states);
        // state indexes the array directly, so entry 0 is never shown, and a state of 0 or below,
        // or at or past the array's length, hides the badge.
        boolean shown = state > 0 && state < names.length;
        setText(shown ? names[state] : null);
        setVisibility(shown ? VISIBLE : GONE);
    }
}
