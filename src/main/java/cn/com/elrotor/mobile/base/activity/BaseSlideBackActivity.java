/*
 * Base activity that closes on a rightward swipe starting at the left edge, and can host the
 * shared tips helper. The swipe is tracked in dispatchTouchEvent, before any child view sees the
 * events, from the down to the up of one gesture.
 */
package cn.com.elrotor.mobile.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;

/**
 * An activity that a swipe from its left edge to past a third of its width closes, with its
 * context and loading, empty and error tips over a part of its content.
 */
public class BaseSlideBackActivity extends AppCompatActivity {
    protected Context mContext;
    protected DefaultTipsHelper tips;
    /**
     * X where the current gesture began, or -1 when it did not begin near the left edge.
     */
    private float swipeStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Puts the tips over view; the error tip's retry calls listener. */
    public void initTips(View view, DefaultTipsHelper.RefreshListener listener) {
        tips = new DefaultTipsHelper(view, listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only a press within 24 dp of the left edge arms the swipe. At density 3 that means x
            // below 72 px.
            swipeStartX = event.getX() < 24 * getResources().getDisplayMetrics().density ? event.getX() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0
                && event.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
            finish();
            // Returning true consumes the up, so child views never receive it after the activity
            // finishes.
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
