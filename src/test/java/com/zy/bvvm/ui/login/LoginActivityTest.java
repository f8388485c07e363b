/*
 * Checks sign-in by SMS code on LoginActivity. A missing code is refused. A doctor's code sign-in
 * saves the session values in SPUtils and opens the guide screen for role 2. A new user is sent to
 * authentication; backing out of it returns to the sign-in form, which refreshes the account
 * without routing again. The refresh is detected by counting log lines under the LoginBean tag.
 * signInByCode is public and static so other tests can use it.
 */
package com.zy.bvvm.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.launcher.guide.GuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with an SMS code; the session is saved and the user is routed by role. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String DOCTOR = "IJ3+6/cBAo25POY64O4Spg==";
    private static final String NEW_USER = "HGFS9V5O64RsTBRgKErNdg==";
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Types the phone, asks for a code, types the code from the SMS outbox and presses 登录. */
    public static void signInByCode(ApiStandIn api, Activity login, String phone, String cipher) throws Exception {
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
        login.findViewById(R.id.cv_login_countdown).performClick();
        // The cipher must be the key this phone's codes are stored under, or the wait never ends.
        Waits.until(() -> api.lastCode(cipher) != null);
        ((EditText) login.findViewById(R.id.login_et_code)).setText(api.lastCode(cipher));
        // The helper does not wait for the reply; each caller waits for the screen it expects.
        login.findViewById(R.id.login_btn_login).performClick();
    }

    @Test
    public void aDoctorSignsInWithACodeAndIsGuided() throws Exception {
        Activity login = Screens.open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13800000001");
        login.findViewById(R.id.login_btn_login).performClick();          // no code typed yet
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The refusal must start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        signInByCode(api, login, "13800000001", DOCTOR);
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity guide = Screens.next(login);
        assertEquals(GuideActivity.class, guide.getClass());
        assertEquals(2, guide.getIntent().getIntExtra("guideRoleId", 0));
        // Every session value is checked against the doctor's account; the token is only required
        // to be non-empty.
        assertEquals("1", SPUtils.get("USER_ID", ""));
        assertEquals("2", SPUtils.get("USER_ROLEID", ""));
        assertEquals("2", SPUtils.get("USER_FACTORY_ID", ""));
        assertEquals("13800000001", SPUtils.get("USER_CALLNUM", ""));
        assertEquals("张医生", SPUtils.get("USER_NAME", ""));
        assertEquals("doctor@example.com", SPUtils.get("USER_EMAIL", ""));
        assertNotEquals("", SPUtils.get("USER_TOKEN", ""));
    }

    @Test
    public void backingOutOfTheAuthenticationKeepsTheSignInForm() throws Exception {
        // A controller is kept so the test can drive the sign-in screen's lifecycle by hand later.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        signInByCode(api, login.get(), "13800000004", NEW_USER);
        Waits.until(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        // Pausing and stopping the sign-in screen stands for it being covered by the next screen,
        // so the later restart works like a real return.
        login.pause().stop();
        Activity auth = Screens.next(login.get());
        assertEquals(AuthenticationActivity.class, auth.getClass());
        ((ViewGroup) auth.findViewById(R.id.attc_title)).getChildAt(0).performClick();      // 返回
        ShadowDialog.getLatestDialog().findViewById(R.id.evvm_msg_confirm).performClick();   // 是否退出? 确定
        assertTrue(auth.isFinishing());

        // The log count is taken before the return, so only a reply logged after it counts as the
        // refresh.
        int replies = ShadowLog.getLogsForTag("LoginBean").size();
        login.restart().start().resume();                                  // back on the sign-in form: the account is refreshed
        Waits.until(() -> ShadowLog.getLogsForTag("LoginBean").size() > replies);
        // The refresh must not route the user to another screen.
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        assertFalse(login.get().isFinishing());
    }
}
