/*
 * Starts LauncherActivity against ApiStandIn and checks which sign-in screen follows the splash.
 * startAndWait checks the version label, waits until the version info is saved to preferences,
 * then lets three seconds of looper time pass before reading the next started activity. The two
 * tests differ only in the token and isQuid preferences seeded first.
 */
package com.zy.bvvm.ui.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.login.LoginPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The README's start command: the splash, its version notice, then the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private Activity startAndWait() throws Exception {
        Activity launcher = Screens.open(LauncherActivity.class, new Intent());
        TextView version = launcher.findViewById(R.id.tv_about_versonCode);
        assertTrue(version.getText().toString().startsWith("版本号 V"));
        Waits.until(() -> !"".equals(SPUtils.get("versonInfo", "")));
        // Advances the main looper 3 s so that delayed posts run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Screens.next(launcher);
    }

    @Test
    public void startsOnTheCodeSignInWithoutAToken() throws Exception {
        assertEquals(LoginActivity.class, startAndWait().getClass());
    }

    @Test
    public void aUserWhoSignedOutStartsOnThePasswordSignIn() throws Exception {
        // A token with isQuid set to "true" leads to the password sign-in instead of the code
        // sign-in.
        SPUtils.put("USER_TOKEN", "t");
        SPUtils.put("isQuid", "true");
        assertEquals(LoginPasswordActivity.class, startAndWait().getClass());
    }
}
