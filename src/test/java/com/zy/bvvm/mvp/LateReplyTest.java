package com.zy.bvvm.mvp;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.login.LoginPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A reply that comes after the screen that asked for it has closed is dropped, not handed to the dead screen. */
@RunWith(RobolectricTestRunner.class)
public class LateReplyTest {

    private ApiStandIn api;
    /** What a reply's handler threw: RxJava passes it on to the thread's handler, which ends the app on a phone. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // Errors RxJava cannot deliver go to this list instead of the thread's handler, so the
        // test can assert that none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default error handling for the tests that follow.
        RxJavaPlugins.reset();
        api.stop();
    }

    /** Lets the replies the stand-in held back reach the main looper and run there. */
    private static void deliver() throws InterruptedException {
        // Idles for about one second in 10 ms steps, because a dropped reply leaves nothing to
        // wait for.
        for (int k = 0; k < 100; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void repliesAfterTheScreenClosedAreDropped() throws Exception {
        // through a presenter: the password sign-in is left before the stand-in answers (it waits for its own lock)
        ActivityController<LoginPasswordActivity> login = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        synchronized (api) {
            ((EditText) login.get().findViewById(R.id.login_et_phone)).setText("13800000002");
            ((EditText) login.get().findViewById(R.id.login_et_pwd)).setText("123456");
            login.get().findViewById(R.id.login_btn_login).performClick();
            login.pause().stop().destroy();
        }
        deliver();
        // An empty list means no reply handler threw once the held replies ran.
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertNotNull(api.user("ZPRv9DMaZbnF0ZUlHIfyMg==").get("phoneModel"));   // the stand-in did sign in
        // No token was saved and no next screen was started, so the reply was dropped.
        assertEquals("", SPUtils.get("USER_TOKEN", ""));
        assertNull(shadowOf(login.get()).getNextStartedActivity());

        // a fragment's own request: the doctor's open reviews (none) are asked for, then home is closed
        SPUtils.put("USER_ID", "8");
        // Saved before HomeActivity is built so that its setup reads them.
        SPUtils.put("USER_ROLEID", "2");
        // Granted before setup so home starts with location permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        synchronized (api) {
            ((ViewPager) home.get().findViewById(R.id.vp_home_pager)).setCurrentItem(2);
            // Waits while still holding the lock until the page's list exists, meaning its
            // fragment is up.
            Waits.until(() -> home.get().findViewById(R.id.notore_rv) != null);
            home.pause().stop().destroy();
        }
        deliver();
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
