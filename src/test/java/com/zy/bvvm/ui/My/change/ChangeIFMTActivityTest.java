/*
 * Checks ChangeIFMTActivity's name, password and phone edits as a signed-in doctor whose profile
 * is seeded into shared preferences before each test. Each edit opens from a menu row, requests an
 * SMS code and waits for the sent toast, then submits. The code typed in comes from api.lastCode
 * for the current phone's key. Results are read back from ApiStandIn's user record and from the
 * preferences. The sticky informationEvent is removed after each test so a name posted in one test
 * does not reach the next.
 */
package com.zy.bvvm.ui.My.change;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.Encrypt;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.event.informationEvent;
import com.zy.bvvm.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile edits from ChangeIFMTActivity, each confirmed by an SMS code sent to the current phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangeIFMTActivityTest {

    /**
     * The key ApiStandIn's users and codes are looked up by for the current phone; the phone test
     * computes the new number's key with Encrypt.encrypt instead.
     */
    private static final String PHONE = "IJ3+6/cBAo25POY64O4Spg==";
    /**
     * Seeded as USER_PWD; after the name edit the server's password must still equal it.
     */
    private static final String HASH_123456 = "e10adc3949ba59abbe56e057f20f883e";
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        SPUtils.put("USER_TOKEN", "seed-doctor");
        SPUtils.put("USER_ID", "1");
        SPUtils.put("USER_ROLEID", "2");
        SPUtils.put("USER_PHONE", "13800000001");
        SPUtils.put("USER_CALLNUM", "13800000001");
        SPUtils.put("USER_NAME", "张医生");
        SPUtils.put("USER_EMAIL", "doctor@example.com");
        SPUtils.put("USER_PWD", HASH_123456);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeStickyEvent(informationEvent.class);
        api.stop();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The save button's enabled state is checked right after these calls without any looper idle,
     * so it follows the text set here directly.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens one edit from the menu and has the code sent to the current phone. */
    private Activity edit(Activity menu, int row) throws Exception {
        // Both taps drain the main looper; waiting for the sent toast ensures api.lastCode already
        // has a code for the current phone when the caller reads it.
        tap(menu, row);
        Activity edit = Screens.next(menu);
        tap(edit, R.id.cv_password_forget_countdown);
        Waits.until(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        return edit;
    }

    /**
     * A null expected toast skips the wait, for saves whose outcome the caller checks another way,
     * such as a preference or the next started activity.
     */
    private void save(Activity edit, String expectedToast) throws Exception {
        tap(edit, R.id.forget_btn_login);
        if (expectedToast != null) {
            Waits.until(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void changesTheNameThenThePassword() throws Exception {
        ChangeIFMTActivity menu = Screens.open(ChangeIFMTActivity.class, new Intent());
        assertTrue(Screens.texts(menu).containsAll(Arrays.asList("张医生", "doctor@example.com", "13800000001")));

        Activity name = edit(menu, R.id.change_setting_name);
        // Mistakes: the name field emptied keeps the button disabled; a wrong code is refused.
        type(name, R.id.information_et_name, "");
        // A non-empty code with an empty name still leaves the button disabled, so here the name
        // field alone decides it.
        type(name, R.id.information_et_code, "12345");
        assertFalse(name.findViewById(R.id.forget_btn_login).isEnabled());
        type(name, R.id.information_et_name, "张医师");
        assertTrue(name.findViewById(R.id.forget_btn_login).isEnabled());
        // The typed code is refused with the invalid-or-expired toast and the screen stays, so the
        // real code can be typed over it.
        save(name, "验证码错误或已失效");
        type(name, R.id.information_et_code, api.lastCode(PHONE));
        save(name, null);
        // The name reaches preferences after the network reply; the extra second of looper time
        // then lets the edit screen finish.
        Waits.until(() -> "张医师".equals(SPUtils.get("USER_NAME", "")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(name.isFinishing());
        assertEquals("张医师", api.user(PHONE).get("userName"));
        assertEquals(HASH_123456, api.user(PHONE).get("password"));   // the saved USER_PWD hash sent along keeps it
        HomeActivity home = Screens.open(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_me).performClick();                        // MyFragment gets the informationEvent
        assertEquals("张医师", ((TextView) home.findViewById(R.id.my_tv_name)).getText().toString());

        // The password edit is opened from the same menu, and a fresh code is requested for it.
        Activity pwd = edit(menu, R.id.change_setting_pwd);
        type(pwd, R.id.information_et_pwd, "654321");
        type(pwd, R.id.information_et_code, api.lastCode(PHONE));
        save(pwd, null);
        assertEquals(LoginActivity.class, signInAgain(pwd).getClass());
        // The server record and the preferences must hold the same new password hash.
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", api.user(PHONE).get("password"));
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", SPUtils.get("USER_PWD", ""));   // what the name and email edits send along
    }

    @Test
    public void aNewPhoneTakesTheCodeSentToTheOldOneAndMeansSigningInAgain() throws Exception {
        // The code read from the old phone's key confirms the number change; afterwards that key
        // has no user and the new key holds the same profile.
        Activity phone = edit(Screens.open(ChangeIFMTActivity.class, new Intent()), R.id.change_setting_phone);
        type(phone, R.id.forget_et_phone, "13800000020");
        type(phone, R.id.information_et_code, api.lastCode(PHONE));
        save(phone, null);
        assertEquals(LoginActivity.class, signInAgain(phone).getClass());
        assertNull(api.user(PHONE));
        assertEquals("张医生", api.user(Encrypt.encrypt("13800000020")).get("userName"));
    }

    /** "修改成功，请重新登录", then the sign-in screen after 2 s. */
    private static Activity signInAgain(Activity edit) throws Exception {
        // Advances looper time 100 ms per poll until the edit screen records a started activity,
        // which covers the 2 s delay without a fixed sleep; peek leaves the intent in place for
        // Screens.next to take.
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(edit).peekNextStartedActivity() != null;
        });
        return Screens.next(edit);
    }
}
