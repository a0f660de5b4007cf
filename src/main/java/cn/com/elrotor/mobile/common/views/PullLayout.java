/*
 * A FrameLayout that takes over a leftward drag once its first child can scroll no further right,
 * shifting that child left and sliding the second child in from the right by the same distance.
 * Moves report the shown share of the hint to the pull listener. Releasing with the hint fully
 * shown calls the trigger listener, which must then call finishPull; any other release snaps back
 * at once.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A strip (its first child) that can be pulled left past its end to show its second child, the
 * hint at the right: while pulling the listener hears state 2 (the end side) and how much of the
 * hint shows; let go with all of it shown and the trigger listener hears state 2.
 */
public class PullLayout extends FrameLayout {
    public static final int END = 2;

    public interface OnPullListener {
        void onPull(int state, float fraction, boolean hasMove);
    }

    public interface OnTriggerListener {
        void onTrigger(int state);
    }

    private OnPullListener pullListener;
    private OnTriggerListener triggerListener;
    private float startX;
    private float fraction;

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullListener(OnPullListener listener) {
        pullListener = listener;
    }

    public void setOnTriggerListener(OnTriggerListener listener) {
        triggerListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // At rest the hint is parked one hint-width to the right; a relayout during a pull leaves
        // its offset alone.
        if (getChildCount() > 1 && fraction == 0) {
            getChildAt(1).setTranslationX(getChildAt(1).getWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            return false;
        }
        // Only a move left of the down point is taken, and only when the strip cannot scroll
        // further toward its end, so ordinary scrolling stays with the strip.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && startX - event.getX() > 0
                && !getChildAt(0).canScrollHorizontally(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View hint = getChildAt(1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped to [0, hint width]: with a 120 px hint a 60 px drag gives fraction 0.5,
                // and a 200 px drag stops at 120, fraction 1; a zero-width hint counts as fully
                // shown.
                float pulled = Math.max(0, Math.min(startX - event.getX(), hint.getWidth()));
                fraction = hint.getWidth() == 0 ? 1 : pulled / hint.getWidth();
                getChildAt(0).setTranslationX(-pulled);
                hint.setTranslationX(hint.getWidth() - pulled);
                if (pullListener != null) {
                    pullListener.onPull(END, fraction, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The strip stays pulled when the trigger fires; without a trigger listener a full
                // pull just snaps back.
                if (fraction >= 1 && triggerListener != null) {
                    triggerListener.onTrigger(END);
                } else {
                    finishPull();
                }
                return true;
            default:
                return true;
        }
    }

    /** The strip goes back to rest. */
    public void finishPull() {
        fraction = 0;
        getChildAt(0).setTranslationX(0);
        getChildAt(1).setTranslationX(getChildAt(1).getWidth());
    }
}
