/*
 * Counts touch releases and, 300 ms after the first one, reports either one click or a double
 * click to the callback, while down and up are reported at once. onTouch returns false, so the
 * view still gets the events.
 */
package com.zy.bvvm.helper;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 *    desc   : 区分单击和双击，并报告按下和抬起；不消费事件
 */
public class MyClickListener implements View.OnTouchListener {

    /** 两次点击判定为双击的最大间隔 */
    private static final int TIMEOUT = 300;

    private final MyClickCallBack mCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mClickCount;

    private final Runnable mClickRunnable = new Runnable() {
        @Override
        public void run() {
            // Two or more releases inside the window all count as one double click, and the count
            // is then reset for the next sequence.
            if (mClickCount == 1) {
                mCallBack.oneClick();
            } else if (mClickCount > 1) {
                mCallBack.doubleClick();
            }
            mClickCount = 0;
        }
    };

    public MyClickListener(MyClickCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCallBack.onDown();
                break;
            case MotionEvent.ACTION_UP:
                mCallBack.onUp();
                mClickCount++;
                // Only the first release schedules the check, so later releases within 300 ms just
                // raise the count.
                if (mClickCount == 1) {
                    mHandler.postDelayed(mClickRunnable, TIMEOUT);
                }
                break;
            default:
                break;
        }
        return false;
    }

    public interface MyClickCallBack {

        void oneClick();

        void doubleClick();

        void onDown();

        void onUp();
    }
}
