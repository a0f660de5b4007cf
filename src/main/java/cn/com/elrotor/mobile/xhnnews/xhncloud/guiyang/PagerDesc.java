/*
 * An immutable pair of vertical bounds. The constructor takes four values in left, top, bottom,
 * right order and stores only top and bottom.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.guiyang;

/**
 * Where a page's sideways-scrolling band is, as the page reports it (CSS pixels): its top and
 * bottom from the top of the page (its left and right edges are not needed).
 */
public class PagerDesc {
    private final int top;
    private final int bottom;

    public PagerDesc(int left, int top, int bottom, int right) {
        this.top = top;
        this.bottom = bottom;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }
}
