/*
 * Turns a parent's width and height measure specs into one EXACTLY spec for the side of a square.
 * Both public methods return the same spec, so a view that uses them gets equal width and height.
 */
package com.hjq.widget.square;

import android.view.View.MeasureSpec;

/**
 *    desc   : 正方形测量：边长取宽高中较小者，不限制的一边以另一边为准
 */
final class SquareDelegate {

    static int measureWidth(int widthMeasureSpec, int heightMeasureSpec) {
        return measure(widthMeasureSpec, heightMeasureSpec);
    }

    static int measureHeight(int widthMeasureSpec, int heightMeasureSpec) {
        return measure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side;
        // Width is checked first, so when both axes are UNSPECIFIED the height's size is used.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = height;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = width;
        } else {
            // Example: width 300 AT_MOST and height 200 EXACTLY give a 200 EXACTLY spec for both
            // axes.
            side = Math.min(width, height);
        }
        return MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
    }
}
