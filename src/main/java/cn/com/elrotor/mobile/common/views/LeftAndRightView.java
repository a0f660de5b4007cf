/*
 * A centred text view one em wide, so its hint reads as a vertical column beside a sideways strip;
 * its methods set the text for each stage of the pull.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The hint at the end of a strip pulled sideways: pull for more, release for more, opening. */
public class LeftAndRightView extends AppCompatTextView {
    public LeftAndRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setEms(1);
    }

    public void reset() {
        setText("左滑查看更多");
    }

    public void showPosition() {
        setText("左滑查看更多");
    }

    public void resetPosition() {
        // The release text, for a pull far enough that letting go opens more.
        setText("松手查看更多");
    }

    public void finishPosition() {
        setText("正在打开");
    }
}
