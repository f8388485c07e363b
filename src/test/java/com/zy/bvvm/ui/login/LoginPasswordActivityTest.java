/*
 * Checks sign-in with a password. A wrong password saves no token and starts no screen. The right
 * one opens the guide screen for role 3 and saves the user's id, factory, phone and a stored form
 * of the password. signIn is public and static, and FindpwdActivityTest, RegisterActivityTest and
 * NewPasswordTest reuse it.
 */
package com.zy.bvvm.ui.login;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordActivityTest {

    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Types phone and password and presses 登录. */
    public static void signIn(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(password);
        // signIn only taps the button; callers wait for the toast or the started screen
        // themselves.
        login.findViewById(R.id.login_btn_login).performClick();
    }

    @Test
    public void anAdminSignsInWithAPasswordAfterMistypingIt() throws Exception {
        // The flag is set to "true" first, so the final assertion shows that a successful sign-in
        // sets it back to "false".
        SPUtils.put("isQuid", "true");
        Activity login = Screens.open(LoginPasswordActivity.class, new Intent());
        signIn(login, "13800000002", "654321");
        Waits.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed sign-in leaves the saved token empty.
        assertEquals("", SPUtils.get("USER_TOKEN", ""));
        assertNull(shadowOf(login).getNextStartedActivity());

        signIn(login, "13800000002", "123456");
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity guide = Screens.next(login);
        assertEquals(GuideActivity.class, guide.getClass());
        assertEquals(3, guide.getIntent().getIntExtra("guideRoleId", 0));
        assertEquals("2", SPUtils.get("USER_ID", ""));
        assertEquals("1", SPUtils.get("USER_FACTORY_ID", ""));
        assertEquals("13800000002", SPUtils.get("USER_PHONE", ""));
        // USER_PWD holds a 32-hex-digit value, not the typed text.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", SPUtils.get("USER_PWD", ""));
        assertEquals("false", SPUtils.get("isQuid", ""));
    }
}
