/*
 * Scales each ViewPager page vertically by how far it is from the centre; width is untouched. The
 * centred page (position 0) keeps full height, pages one or more positions away shrink to
 * minScale, and scale changes linearly in between. With minScale 0.9, position -0.5 gives
 * 0.5*0.1+0.9 = 0.95.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import android.view.View
import androidx.viewpager.widget.ViewPager

internal class ScalePageTransformer: ViewPager.PageTransformer {

    /**
     * 最小的缩小比例
     */
    private var minScale: Float

    constructor(minScale: Float) {
        this.minScale = minScale;
    }

    override fun transformPage(page: View, position: Float) {
        var scale: Float;
        if (position < -1) { //[-Infinity, -1)向左滑出屏幕外
            scale = minScale;
        } else if (position < 0) { //[-1, 0),当前页和左边的页面的情况
            scale = (1 + position) * (1 - minScale) + minScale;
        } else if (position < 1) { //[0, 1),左边的右侧和右边的左侧的情况
            scale = (1 - position) * (1 - minScale) + minScale;
        } else { //[1, +Infinity) 右侧屏幕外
            scale = minScale;
        }

        page.scaleY = scale;
    }
}
