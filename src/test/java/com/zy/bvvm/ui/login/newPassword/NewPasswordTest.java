/*
 * Covers a doctor who has no password yet. A code sign-in on LoginActivity opens NewPassword and
 * passes on the code that was sent. Mismatched entries there are refused with no screen started.
 * Matching entries open the guide screen for role 2 and save the phone and a stored form of the
 * password. The new password then signs in on LoginPasswordActivity. The sign-in steps reuse
 * helpers from LoginActivityTest and LoginPasswordActivityTest.
 */
package com.zy.bvvm.ui.login.newPassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.launcher.guide.GuideActivity;
import com.zy.bvvm.ui.login.LoginActivityTest;
import com.zy.bvvm.ui.login.LoginPasswordActivity;
import com.zy.bvvm.ui.login.LoginPasswordActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A doctor without a password signs in by code, sets one on NewPassword, then signs in with it. */
@RunWith(RobolectricTestRunner.class)
public class NewPasswordTest {

    private static final String NO_PASSWORD = "VPE4TkSj6ymQuMeOeqQKGL==";
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static void type(Activity a, String pwd, String again) {
        ((EditText) a.findViewById(R.id.new_password_et_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.new_password_et_pwdAgain)).setText(again);
        // Running pending main-looper work before the tap keeps the second press from landing in
        // the same frame as the first, as click in AuthenticationActivityTest does.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.new_password_btn_login).performClick();
    }

    @Test
    public void aDoctorWithoutAPasswordSetsOneAfterACodeSignIn() throws Exception {
        Activity login = Screens.open(LoginActivity.class, new Intent());
        LoginActivityTest.signInByCode(api, login, "13800000009", NO_PASSWORD);
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity screen = Screens.next(login);
        assertEquals(NewPassword.class, screen.getClass());
        // NewPassword receives the same code that was sent by SMS.
        assertEquals(api.lastCode(NO_PASSWORD), screen.getIntent().getStringExtra("code"));

        type(screen, "pass88", "pass89");                                   // the two passwords differ
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A refused entry must start no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, "pass88", "pass88");
        Waits.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity guide = Screens.next(screen);
        assertEquals(GuideActivity.class, guide.getClass());
        assertEquals(2, guide.getIntent().getIntExtra("guideRoleId", 0));
        assertEquals("13800000009", SPUtils.get("USER_PHONE", ""));
        assertEquals("8fc41546ed0eee157711da554fb160a2", SPUtils.get("USER_PWD", ""));   // MD5, not the password

        Activity password = Screens.open(LoginPasswordActivity.class, new Intent());
        LoginPasswordActivityTest.signIn(password, "13800000009", "pass88");
        Waits.until(() -> shadowOf(password).peekNextStartedActivity() != null);
        // The guide screen opening proves that the password set on NewPassword works on the
        // password sign-in screen.
        assertEquals(GuideActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
    }
}
