/*
 * A text view that counts down after each click: it disables itself and shows the remaining
 * seconds through a format string, then restores its earlier text and re-enables itself. The view
 * is its own Runnable: start posts it, run reposts itself every second until the count reaches
 * zero, and stop or detaching removes the pending callback.
 */
package com.hjq.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zy.bvvm.R;

/**
 *    desc   : 验证码倒计时：点击后禁用并显示剩余秒数，结束后恢复原文字
 */
public final class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数 */
    private static final int TOTAL_SECOND = 60;

    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        boolean click = super.performClick();
        start();
        return click;
    }

    /** 开始倒计时 */
    public void start() {
        // Saved before the countdown overwrites the text, so stop can put it back.
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        post(this);
    }

    /** 结束倒计时，恢复原状 */
    public void stop() {
        removeCallbacks(this);
        setText(mRecordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            stop();
        } else {
            // Post-decrement: the first tick shows 60 and leaves 59, so the sixtieth tick shows 1,
            // and the next run, one second later, sees 0 and stops.
            setText(getContext().getString(R.string.widget_countdown, mCurrentSecond--));
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
