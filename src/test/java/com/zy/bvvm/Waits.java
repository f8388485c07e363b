package com.zy.bvvm;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds (replies arrive on it from OkHttp's threads). */
public final class Waits {

    private Waits() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        // The limit is 15 seconds, checked between rounds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling runs what has been posted to the main looper. The sleep gives other threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Runs anything queued since the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
