/*
 * Styles a tag TextView: it sets the text and a rounded background. The background is a
 * left-to-right gradient when at least two listed colours parse, else one solid colour; unparsable
 * entries are dropped before counting.
 */
package cn.com.elrotor.mobile.common.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A news row's tag: its text on a rounded background of one colour, or a gradient when two or
 * more colours are given. Values that are no colour are passed over.
 */
public class GradientDrawableUtil {
    private static final int DEFAULT_COLOR = 0xFFD81E06;

    public static void applyTagStyle(TextView view, String text, String color, List<String> colors) {
        view.setText(text);
        List<Integer> parsed = new ArrayList<>();
        if (colors != null) {
            for (String value : colors) {
                addColor(parsed, value);
            }
        }
        // One valid list colour is too few for a gradient: the list is dropped and color used, so
        // [#FF0000, bad] falls back to color, and an unparsable color then to DEFAULT_COLOR.
        if (parsed.size() < 2) {
            parsed.clear();
            addColor(parsed, color);
        }
        GradientDrawable background = new GradientDrawable();
        // 4 dp in pixels, so 12 px at density 3.
        background.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
        if (parsed.size() >= 2) {
            int[] gradient = new int[parsed.size()];
            for (int i = 0; i < gradient.length; i++) {
                gradient[i] = parsed.get(i);
            }
            background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            background.setColors(gradient);
        } else {
            background.setColor(parsed.isEmpty() ? DEFAULT_COLOR : parsed.get(0));
        }
        view.setBackground(background);
    }

    private static void addColor(List<Integer> colors, String value) {
        try {
            // Color.parseColor throws on null or an unknown colour, so catching RuntimeException
            // covers both.
            colors.add(Color.parseColor(value));
        } catch (RuntimeException notAColor) {
            // null or not a colour: passed over
        }
    }
}
