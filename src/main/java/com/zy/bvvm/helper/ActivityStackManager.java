/*
 * Keeps a list of live activities by adding each one when it is created and removing it when it is
 * destroyed, through the lifecycle callbacks this single shared instance receives once registered
 * with the application. finishAllActivities then finishes every listed activity except those whose
 * class is kept.
 */
package com.zy.bvvm.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tracks every live activity (registered in MyApplication) so screens can close the rest.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void finishAllActivities() {
        finishAllActivities(new Class[0]);
    }

    /**
     * Finishes every tracked activity whose class is not in keep.
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... keep) {
        List<Class<? extends Activity>> kept = Arrays.asList(keep);
        // Iterates over a copy so that removals from mActivities during the loop cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // The match is on the exact runtime class, so a subclass of a kept class is still
            // finished; activities already finishing are skipped.
            if (!kept.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
