/*
 * Holds four mutable pixel spacings. The four-argument constructor takes them as top, left,
 * bottom, right, so call sites must keep that order.
 */
package org.zalvetro.pixeltrade.side.client.gui.util;

/**
 * Space kept free inside each edge, in pixels.
 */
public class Insets {

    private int top, left, bottom, right;

    public Insets() {
        // With no arguments every edge is zero.
        this(0);
    }

    public Insets(int all) {
        // One value for every edge: Insets(4) is the same as Insets(4, 4, 4, 4).
        this(all, all, all, all);
    }

    public Insets(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

}
