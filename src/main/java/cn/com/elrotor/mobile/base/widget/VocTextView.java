/*
 * Keeps one process-wide set of opened news ids and greys a bound title whose id is in it. Each
 * view keeps its first text colour as its unread colour, so a recycled view swaps between that
 * colour and grey.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's text view. A news title bound to its news id turns grey once the news has been
 * opened (mockPerformClick), and stays grey wherever that news is shown again.
 */
public class VocTextView extends AppCompatTextView {
    public static final int READ_COLOR = 0xFF999999;
    /**
     * Static and synchronized: one set shared by all views on any thread, kept for the life of the
     * process.
     */
    private static final Set<String> READ_NEWS = Collections.synchronizedSet(new HashSet<>());

    private String newsId;
    private Integer unreadColor;

    public VocTextView(Context context) {
        super(context);
    }

    public VocTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VocTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Binds the title to a news id; a history row keeps its colour. */
    public void setReadHistoryBindingNewsId(String newsId, String newsListString, boolean isHistory) {
        this.newsId = isHistory ? null : newsId;
        // The colour is captured only on the first bind; capturing it again could pick up the grey
        // of an earlier read title.
        if (unreadColor == null) {
            unreadColor = getCurrentTextColor();
        }
        // A history row keeps no id, so it is never greyed and mockPerformClick does nothing for
        // it.
        setTextColor(this.newsId != null && READ_NEWS.contains(this.newsId) ? READ_COLOR : unreadColor);
    }

    /** Shows the text in the app's font, keeping its style. */
    public void setThisTypeface() {
        setTypeface(cn.com.elrotor.mobile.base.util.FontUtil.getCustomFont(), getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }

    /** The row was opened: its news counts as read. */
    public void mockPerformClick() {
        if (newsId != null) {
            READ_NEWS.add(newsId);
            setTextColor(READ_COLOR);
        }
    }
}
