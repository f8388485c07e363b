/*
 * Lets the user pinch-zoom and drag its children as one picture, between 1x and 4x. Both gestures
 * end in moveTo, which clamps the shared translation so no blank edge shows and then applies scale
 * and translation to every child. zoomTo first recomputes the translation so the point under the
 * fingers stays put.
 */
package com.zy.bvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 *    desc   : 可双指缩放、拖动查看的容器；magnifier() 在放大和原始大小之间切换
 */
public class ZoomView extends FrameLayout {

    private static final float MAX_SCALE = 4f;
    private static final float MAGNIFY_SCALE = 2f;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mMoveDetector;
    private float mScale = 1f;
    private float mTransX;
    private float mTransY;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is relative to the previous event, so multiplying adds the pinch
                // onto the current scale.
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mMoveDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveTo(mTransX - distanceX, mTransY - distanceY);
                return true;
            }
        });
    }

    /** 放大镜：原始大小时放大到 2 倍，否则恢复原始大小 */
    public void magnifier() {
        if (mScale > 1f) {
            zoomTo(1f, 0, 0);
        } else {
            zoomTo(MAGNIFY_SCALE, getWidth() / 2f, getHeight() / 2f);
        }
    }

    /** 以 (focusX, focusY) 为中心缩放，焦点下的内容保持不动 */
    private void zoomTo(float scale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        // Example from scale 1, translation 0 and focus x 100, going to scale 2: x = 100 - 100 * 2
        // = -100, so the content point that was at 100 is drawn at 100 * 2 - 100 = 100 again.
        float x = focusX - (focusX - mTransX) * scale / mScale;
        float y = focusY - (focusY - mTransY) * scale / mScale;
        mScale = scale;
        moveTo(x, y);
    }

    /** 平移并限制在不露出空白的范围内，然后作用到子 View */
    private void moveTo(float x, float y) {
        // The allowed range is [size * (1 - scale), 0]. At width 400 and scale 2 that is -400 to
        // 0, and at scale 1 it is just 0, so dragging does nothing when unzoomed.
        mTransX = Math.min(0, Math.max(getWidth() * (1 - mScale), x));
        mTransY = Math.min(0, Math.max(getHeight() * (1 - mScale), y));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(0);
            child.setPivotY(0);
            child.setScaleX(mScale);
            child.setScaleY(mScale);
            // With pivot 0 each child scales about its own corner. Adding left * (scale - 1) turns
            // this into scaling about the container's corner, so the children keep their places
            // relative to each other.
            child.setTranslationX(mTransX + child.getLeft() * (mScale - 1));
            child.setTranslationY(mTransY + child.getTop() * (mScale - 1));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 双指手势交给自己处理缩放
        return ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // While a pinch is in progress, finger movement changes only the zoom.
        if (!mScaleDetector.isInProgress()) {
            mMoveDetector.onTouchEvent(event);
        }
        // Always true, so the rest of the gesture keeps coming here.
        return true;
    }
}
