/*
 * Drives HomeActivity's profile tab under Robolectric as a signed-in doctor. It checks the phone
 * shown, the switch image and its saved state, the about and agreement pages, and the sign-out
 * dialog. The ApiStandIn is started before the test and stopped after it, and the screens read the
 * shared preferences the test seeds. The helpers tap a view and drain the main looper, then take
 * the screen that tap started from Screens.next.
 */
package com.zy.bvvm.ui.My;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor's profile page in HomeActivity: phone, switch, about, agreements, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Reads the resource id the switch icon's drawable was created from, so open and closed states
     * compare as R.mipmap ids rather than bitmaps; the same view id is looked up on whichever
     * screen is passed.
     */
    private static int image(Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.iv_switch_close)).getDrawable()).getCreatedFromResId();
    }

    /** A tap; ButterKnife ignores a second tap until the main looper has run, as between a user's taps. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Screens.next reads the activity recorded as started from `from`, so the tap has to come
     * first.
     */
    private static Activity open(Activity from, int row) throws Exception {
        tap(from, row);
        return Screens.next(from);
    }

    @Test
    public void profileSwitchPagesAndSignOut() throws Exception {
        // These preferences make HomeActivity start signed in; the phone put here is the text the
        // profile's name field must show.
        SPUtils.put("USER_TOKEN", "seed-doctor");
        SPUtils.put("USER_ID", "1");
        SPUtils.put("USER_ROLEID", "2");
        SPUtils.put("USER_PHONE", "13800000001");
        // Fine location is granted before HomeActivity opens, so the home screen starts with it
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Screens.open(HomeActivity.class, new Intent());
        tap(home, R.id.home_me);
        assertEquals("13800000001", ((TextView) home.findViewById(R.id.my_tv_name)).getText().toString());
        // With no switch_state saved yet in this test, the icon shows the closed image.
        assertEquals(R.mipmap.switch_close, image(home));

        tap(home, R.id.iv_switch_close);
        assertEquals("open", SPUtils.get("switch_state", ""));
        assertEquals(R.mipmap.switch_open, image(home));
        // The vaccinate-people screen opened afterwards also shows the open image, so it reads the
        // state the profile tab saved; its own switch then writes "close" back to the same
        // preference.
        Activity people = open(home, R.id.sb_vaccinate_people);
        assertEquals(R.mipmap.switch_open, image(people));
        tap(people, R.id.iv_switch_close);
        assertEquals("close", SPUtils.get("switch_state", ""));

        // The about, privacy and user-agreement rows are opened from home in turn; each is checked
        // by a visible title, and the two agreements also by the asset page loaded into the
        // WebView.
        assertTrue(Screens.texts(open(home, R.id.sb_setting_about)).contains("版本号 V1.0.0"));
        Activity privacy = open(home, R.id.sb_privacy_agreement1);
        assertTrue(Screens.texts(privacy).contains("隐私政策"));
        assertEquals("file:///android_asset/privacyAgreement.htm", shadowOf((WebView) privacy.findViewById(R.id.wv_web)).getLastLoadedUrl());
        Activity terms = open(home, R.id.sb_privacy_agreement2);
        assertTrue(Screens.texts(terms).contains("用户协议"));
        assertEquals("file:///android_asset/serverAgreement.htm", shadowOf((WebView) terms.findViewById(R.id.wv_web)).getLastLoadedUrl());

        // The mistake: "退出登录" pressed by accident, then "取消" keeps the doctor here.
        tap(home, R.id.my_btn_exit);
        // getLatestDialog returns the confirmation the exit tap just showed; its title must
        // mention exit before cancel is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.evvm_msg_title)).getText().toString().contains("退出"));
        dialog.findViewById(R.id.evvm_msg_cancel).performClick();
        // No started activity after cancel means sign-out did not go ahead.
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(home, R.id.my_btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.evvm_msg_confirm).performClick();
        // Confirming starts LoginActivity and finishes home, so the profile is no longer in the
        // back stack.
        assertEquals(LoginActivity.class, Screens.next(home).getClass());
        assertTrue(home.isFinishing());
    }
}
