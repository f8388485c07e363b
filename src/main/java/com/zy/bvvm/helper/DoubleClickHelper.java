/*
 * Detects a second call within 1500 ms, using one static timestamp shared by all callers.
 */
package com.zy.bvvm.helper;

import android.os.SystemClock;

/**
 *    desc   : 防双击判断（按两次返回键退出）
 */
public final class DoubleClickHelper {

    /** 两次点击的最大间隔 */
    private static final long INTERVAL = 1500;
    private static long sLastTime;

    /** 距上次调用不足间隔时返回 true，否则记下本次时间并返回 false */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A zero timestamp means there was no earlier call; a true result keeps the old time.
        if (sLastTime != 0 && now - sLastTime < INTERVAL) {
            return true;
        }
        sLastTime = now;
        return false;
    }
}
