/*
 * Clips everything it draws, background and children alike, to a rectangle with 10dp rounded
 * corners. onSizeChanged rebuilds the path for each new size, and draw() clips the canvas to that
 * path around the normal drawing.
 */
package com.zy.bvvm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 *    desc   : 圆角布局，背景和子 View 都按圆角矩形裁剪
 */
public class RoundRectLayout extends RelativeLayout {

    private final Path mPath = new Path();
    private final float mRadius;

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 10 * getResources().getDisplayMetrics().density;
        // A view group that will not draw and has no background can have draw(Canvas) skipped, and
        // the clip along with it.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }
}
