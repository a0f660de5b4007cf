/*
 * Drawable that paints a shadowed shape as a view background: a rounded rectangle, a circle, or a
 * rounded rectangle with one side squared off, filled with one color or a left-to-right gradient.
 * Builder gathers sizes in dp and colors as hex strings, and converts the sizes to pixels in
 * build. The apply helpers build one, switch the view to a software layer and install it as the
 * background. setBounds shrinks the drawing rectangle by the shadow radius on the sides that get
 * shadow. draw then paints the shadow shape, erases the unwanted part and paints the fill over the
 * top.
 */
package cn.com.elrotor.mobile.common.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * 通过Paint绘制view装饰效果的工具类(比如阴影效果，背景效果)
 */

public class ShadowDrawableUtil extends Drawable {
    //默认圆角矩形
    public static int SHAPE_RECTANGLE = 1;

    /**
     * Returns SHAPE_RECTANGLE, the rounded rectangle that Builder also starts with.
     */
    public static int getDefaultShape() {
        return SHAPE_RECTANGLE;
    }

    //圆形
    public static int SHAPE_OVAL = 2;

    //分割背景和阴影(有分割线的圆角矩形)
    public static int SHAPE_RECTANGLE_SPLIT = 3;

    /**
     * Which side keeps the shadow: All keeps it all round, and each other value insets and erases
     * so that only the named side shows shadow.
     */
    public static enum TypeEnum {
        All, LEFT, TOP, RIGHT, BOTTOM
    }

    public int shape;
    public TypeEnum type;
    /**
     * Corner radius in pixels, already converted from dp by Builder.build.
     */
    public int shapeRadius;
    /**
     * Drawing rectangle inset by shadowRadius and set in setBounds. draw reads it, so setBounds
     * must have run before the first draw.
     */
    public RectF bounds;

    public Paint shadowPaint;
    public Paint dividerPaint;
    /**
     * Removes destination pixels; it cuts away shadow on the sides that should have none.
     */
    public Paint clearPaint;
    public Paint fillPaint;
    /**
     * Shadow blur radius in pixels; it is also the inset applied in setBounds.
     */
    public int shadowRadius;
    /**
     * One entry gives a solid fill, and two or more give a horizontal gradient.
     */
    public int[] bgColors;

    /**
     * Defaults give a white rounded rectangle with a 3dp corner, a 3dp light shadow and shadow on
     * all sides. Sizes stay in dp until build.
     */
    public static class Builder {
        public int shape = SHAPE_RECTANGLE;
        public TypeEnum type = TypeEnum.All;
        public int[] bgColors = {Color.WHITE};
        public int radius = 3;
        public int shadowColor = Color.parseColor("#30AEA5A5");
        public int shadowRadius = 3;

        /**
         * Only code inside ShadowDrawableUtil can create a Builder, so outside callers use the
         * apply helpers.
         */
        private Builder() {

        }

        public static Builder withType(Builder builder, TypeEnum type) {
            return builder.setType(type);
        }

        public static ShadowDrawableUtil buildFrom(Builder builder) {
            return builder.build();
        }

        public static Builder withBgColor(Builder builder, String bgColor) {
            return builder.setBgColor(bgColor);
        }

        public static Builder withShape(Builder builder, int shape) {
            return builder.setShape(shape);
        }

        public static Builder withShadowColor(Builder builder, String shadowColor) {
            return builder.setShadowColor(shadowColor);
        }

        public static Builder withRadius(Builder builder, int radius) {
            return builder.setRadius(radius);
        }

        public static Builder withShadowRadius(Builder builder, int shadowRadius) {
            return builder.setShadowRadius(shadowRadius);
        }

        public static Builder withGradientColors(Builder builder, String[] gradientArray) {
            return builder.setGradientColors(gradientArray);
        }

        public final Builder setType(TypeEnum type) {
            this.type = type;
            return this;
        }

        /**
         * @param bgColor 16进制颜色号
         */
        public final Builder setBgColor(String bgColor) {
            // Overwrites only the first entry of the current array, so after setGradientColors it
            // replaces the first gradient stop instead of switching back to a solid fill.
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as one without the leading '#'.
            this.bgColors[0] = Color.parseColor(bgColor);
            return this;
        }

        /**
         * @param shadowColor 16进制颜色号
         */
        public final Builder setShadowColor(String shadowColor) {
            this.shadowColor = Color.parseColor(shadowColor);
            return this;
        }

        /**
         * @param shadowRadius dp
         */
        public final Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        /**
         * @param shape shape
         */
        public final Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        /**
         * @param radius dp
         */
        public final Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * @param gradientArray 渐变色数组
         */
        public final Builder setGradientColors(String[] gradientArray) {
            // A null or empty array leaves bgColors as it was. A single color becomes a one-entry
            // array and so draws as a solid fill.
            if (gradientArray != null && gradientArray.length > 0) {
                int[] bgArray = new int[gradientArray.length];
                for (int i = 0; i < gradientArray.length; i++) {
                    bgArray[i] = Color.parseColor(gradientArray[i]);
                }
                this.bgColors = bgArray;
            }
            return this;
        }

        public final ShadowDrawableUtil build() {
            // Only here do dp become pixels: a radius of 3 on a screen with density 2.0 gives 6px
            // for both the corner and the shadow.
            return new ShadowDrawableUtil(shape, type, bgColors, dpToPx(radius), shadowColor, dpToPx(shadowRadius));
        }
    }


    public static void applyAllSidesShadow(View view) {
        ShadowDrawableUtil paintDrawable = new ShadowDrawableUtil
                .Builder()
                .setShape(SHAPE_OVAL)
                .setType(TypeEnum.All)
                .build();
        // Before Android 9, hardware-accelerated drawing applies setShadowLayer only to text, so
        // the shape's shadow needs a software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, paintDrawable);
    }


    /**
     * Rounded rectangle with shadow along the top only, the lower corners squared by the divider
     * fill. shadowColor must be a color string that parses.
     */
    public static void applyTopSplitShadow(View view, String shadowColor) {
        ShadowDrawableUtil paintDrawable = new ShadowDrawableUtil
                .Builder()
                .setShape(SHAPE_RECTANGLE_SPLIT)
                .setType(TypeEnum.TOP)
                .setShadowColor(shadowColor)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, paintDrawable);
    }


    /**
     * Keeps the default rounded rectangle, white fill and sizes, and changes only the shadowed
     * side.
     */
    public static void applyShadowType(View view, TypeEnum typeEnum) {
        ShadowDrawableUtil paintDrawable = new ShadowDrawableUtil
                .Builder()
                .setType(typeEnum)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, paintDrawable);
    }

    public static void applyBottomShadow(View view) {
        ShadowDrawableUtil paintDrawable = new ShadowDrawableUtil
                .Builder()
                .setType(TypeEnum.BOTTOM)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, paintDrawable);
    }


    public static void applyBottomShadowColor(View view, String bgColor) {
        ShadowDrawableUtil paintDrawable = new ShadowDrawableUtil
                .Builder()
                .setType(TypeEnum.BOTTOM)
                .setBgColor(bgColor)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, paintDrawable);
    }


    /**
     * Setter order does not matter here because each setter writes its own field. bgColor ends as
     * a one-entry array, so the fill is solid.
     */
    public static void applyShadow(View view, int shape, TypeEnum typeEnum, String bgColor, int bgRadius, String shadowColor,
                                   int shadowRadius) {
        ShadowDrawableUtil paintDrawable = new ShadowDrawableUtil
                .Builder()
                .setBgColor(bgColor)
                .setRadius(bgRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShape(shape)
                .setType(typeEnum)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, paintDrawable);
    }


    /**
     * If bgColorArray is null or empty, the fill falls back to the white default.
     */
    public static void applyGradientShadow(View view, int shape, TypeEnum typeEnum, String[] bgColorArray, int bgRadius, String shadowColor,
                                           int shadowRadius) {
        ShadowDrawableUtil paintDrawable = new ShadowDrawableUtil
                .Builder()
                .setGradientColors(bgColorArray)
                .setRadius(bgRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShape(shape)
                .setType(typeEnum)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, paintDrawable);
    }


    public static void applyShadowColor(View view, String bgColor, int bgRadius, String shadowColor, int shadowRadius) {
        ShadowDrawableUtil paintDrawable = new ShadowDrawableUtil
                .Builder()
                .setBgColor(bgColor)
                .setRadius(bgRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(view, paintDrawable);
    }

    /**
     * shadowColor is used here by setShadowLayer with zero offsets, so the blur spreads evenly on
     * every side. It is not kept as a field.
     */
    private ShadowDrawableUtil(int shape, TypeEnum type, int[] bgColors, int radius, int shadowColor, int shadowRadius) {
        this.shape = shape;
        this.type = type;
        this.bgColors = bgColors;
        this.shapeRadius = radius;
        this.shadowRadius = shadowRadius;
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // Paint colors are set on every draw. In the gradient case shadowPaint keeps its default
        // color, and its shape area is covered afterwards by fillPaint.
        if (bgColors != null) {
            if (bgColors.length == 1) {
                fillPaint.setColor(bgColors[0]);
                shadowPaint.setColor(bgColors[0]);
                dividerPaint.setColor(bgColors[0]);
            } else {
                //渐变色
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, bgColors, null,
                        Shader.TileMode.CLAMP));
                dividerPaint.setShader(fillPaint.getShader());
            }
        }

        // Fresh rectangles are made on each draw. For All both stay empty, so nothing is erased.
        RectF clearBounds = new RectF();
        RectF dividerBounds = new RectF();
        switch (type) {
            case All:
                clearBounds.left = 0;
                clearBounds.right = 0;
                clearBounds.top = 0;
                clearBounds.bottom = 0;
                break;
            case LEFT:
                // LEFT erases from x = width/2 to past the right edge by shadowRadius, leaving
                // shadow only on the left. width/2 is used as an absolute x, measured from the
                // canvas origin.
                clearBounds.left = bounds.width() / 2;
                clearBounds.right = bounds.right + shadowRadius;
                clearBounds.top = bounds.top;
                clearBounds.bottom = bounds.bottom;

                dividerBounds.left = bounds.width() / 2;
                dividerBounds.right = bounds.right;
                dividerBounds.top = bounds.top;
                dividerBounds.bottom = bounds.bottom;
                break;
            case RIGHT:
                clearBounds.left = bounds.left - shadowRadius;
                clearBounds.right = bounds.width() / 2;
                clearBounds.top = bounds.top;
                clearBounds.bottom = bounds.bottom;

                dividerBounds.left = bounds.left;
                dividerBounds.right = bounds.width() / 2;
                dividerBounds.top = bounds.top;
                dividerBounds.bottom = bounds.bottom;
                break;
            // TOP traced: with view bounds 0,0,100,40 and shadowRadius 6, bounds is 0,6,100,34.
            // The erase then covers y 14 to 40 and the divider y 14 to 34, so shadow is left only
            // above the shape.
            case TOP:
                clearBounds.left = bounds.left;
                clearBounds.right = bounds.right;
                clearBounds.top = bounds.height() / 2;
                clearBounds.bottom = bounds.bottom + shadowRadius;

                dividerBounds.left = bounds.left;
                dividerBounds.right = bounds.right;
                dividerBounds.top = bounds.height() / 2;
                dividerBounds.bottom = bounds.bottom;
                break;
            // BOTTOM mirrors TOP: the erase runs from above the top edge down to height/2, leaving
            // shadow only below.
            case BOTTOM:
                clearBounds.left = bounds.left;
                clearBounds.right = bounds.right;
                clearBounds.top = bounds.top - shadowRadius;
                clearBounds.bottom = bounds.height() / 2;

                dividerBounds.left = bounds.left;
                dividerBounds.right = bounds.right;
                dividerBounds.top = bounds.top;
                dividerBounds.bottom = bounds.height() / 2;
                break;
            default:
                break;
        }

        // Order matters. The shadow shape comes first, the DST_OUT rectangle then removes part of
        // it, and the fill goes last so the erase never cuts into the visible shape.
        if (shape == SHAPE_RECTANGLE) {
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRect(clearBounds, clearPaint);
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, fillPaint);
        } else if (shape == SHAPE_RECTANGLE_SPLIT) {
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRect(clearBounds, clearPaint);
            canvas.drawRoundRect(bounds, shapeRadius, shapeRadius, fillPaint);
            // The divider is a plain rectangle over the erased half. It squares the corners on
            // that side, so only the shadowed side stays rounded.
            canvas.drawRect(dividerBounds, dividerPaint);
        } else {
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawRect(clearBounds, clearPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter reach only shadowPaint; fill and divider keep their own
        // settings.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the blur and rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // super receives the full rectangle, so getBounds still reports the whole view while the
        // field bounds holds the inset shape area.
        super.setBounds(left, top, right, bottom);
        switch (type) {
            case All:
                // All example: bounds 0,0,100,40 with shadowRadius 6 becomes 6,6,94,34, leaving
                // room for the blur on every side.
                left += shadowRadius;
                top += shadowRadius;
                right -= shadowRadius;
                bottom -= shadowRadius;
                break;
            case LEFT:
            case RIGHT:
                left += shadowRadius;
                right -= shadowRadius;
                break;
            case TOP:
            case BOTTOM:
                top += shadowRadius;
                bottom -= shadowRadius;
                break;
            default:
                break;
        }


        this.bounds = new RectF(left, top, right, bottom);
    }

    public static int toPixels(float dp) {
        return dpToPx(dp);
    }

    /**
     * The cast truncates the float result: 3dp at density 1.5 is 4.5 and becomes 4px.
     * BaseApplication.INSTANCE must already be set.
     */
    public static int dpToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, BaseApplication.INSTANCE.getResources().getDisplayMetrics());
    }


}
