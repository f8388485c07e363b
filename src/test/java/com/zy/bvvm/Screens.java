/*
 * Test helpers that open screens through Robolectric's lifecycle and log each screen's visible
 * texts. open builds and sets up an activity, and next follows the intent that a screen started.
 * texts walks the window's view tree depth-first and skips anything that is not visible.
 * loadMoreAfterAFailedOne drives a list's load-more through a failure and a retry against
 * ApiStandIn.
 */
package com.zy.bvvm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.bvvm.standin.ApiStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Follows the app from screen to screen the way it starts them, printing each screen's visible texts. */
public final class Screens {

    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the printed texts are
        // those of a shown screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName() + ": " + String.join(" | ", texts(activity)));
        return activity;
    }

    /** Opens the screen the given one started last. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Scrolls the list to its end while the API stand-in is stopped (that load-more fails), then again once it is back. */
    public static void loadMoreAfterAFailedOne(ApiStandIn api, RecyclerView list) throws Exception {
        // The port is kept so that start(port) brings api back where the app still sends its
        // requests.
        int port = api.port();
        api.stop();
        ShadowToast.reset();
        list.scrollBy(0, 5000);
        Waits.until(() -> ShadowToast.showedToast("网络连接异常，请检查您的网络状态，稍后重试！"));
        ApiStandIn.start(port);
        // Scrolling up a little and then down again reaches the end anew, which triggers load-more
        // again.
        list.scrollBy(0, -100);
        list.scrollBy(0, 5000);
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
