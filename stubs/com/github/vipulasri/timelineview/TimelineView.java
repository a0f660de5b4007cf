package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for vipulasri's timeline view, which no registry serves: a marker with a line above it
 * (not on the first row) and below it (not on the last row).
 */
public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineType = NORMAL;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour and the 2 dp line width are fixed. The layout's timeline attributes, such as
        // the marker, line colours, widths and orientation, are ignored, although the library
        // reads them from attrs.
        paint.setColor(0xFFD81E06);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The line shape of a row at position of total rows. */
    public static int getTimeLineViewType(int position, int total) {
        return total == 1 ? ONLYONE : position == 0 ? BEGIN : position == total - 1 ? END : NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public boolean hasStartLine() {
        return lineType == NORMAL || lineType == END;
    }

    public boolean hasEndLine() {
        return lineType == NORMAL || lineType == BEGIN;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        if (hasStartLine()) {
            canvas.drawLine(x, 0, x, y - radius, paint);
        }
        if (hasEndLine()) {
            canvas.drawLine(x, y + radius, x, getHeight(), paint);
        }
        canvas.drawCircle(x, y, radius, paint);
    }
}
