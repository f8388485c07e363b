package com.zy.bvvm.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register an account, then go on to real-name authentication. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static final String NEW_PHONE = "nIvO8BCMCvzABFGreMIbiw==";
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserRegistersAndGoesOnToAuthentication() throws Exception {
        Activity register = Screens.open(RegisterActivity.class, new Intent());
        type(register, R.id.register_et_phone, "13800000010");
        register.findViewById(R.id.cv_register_countdown).performClick();
        Waits.until(() -> api.lastCode(NEW_PHONE) != null);
        type(register, R.id.register_et_code, api.lastCode(NEW_PHONE));
        type(register, R.id.register_et_pwd, "abc123");
        type(register, R.id.register_et_pwd_again, "abc321");
        register.findViewById(R.id.register_btn_register).performClick();   // the passwords differ
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught before any request, so no user exists yet.
        assertNull(api.user(NEW_PHONE));

        type(register, R.id.register_et_pwd_again, "abc123");
        register.findViewById(R.id.register_btn_register).performClick();
        Waits.until(() -> shadowOf(register).peekNextStartedActivity() != null);
        Map<String, Object> user = api.user(NEW_PHONE);
        // The stored password is a 32-hex-digit value, not the typed text.
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", user.get("password"));
        Activity auth = Screens.next(register);
        assertEquals(AuthenticationActivity.class, auth.getClass());
        // The new user's numeric id is passed on as a String extra.
        assertEquals(String.valueOf(user.get("id")), auth.getIntent().getStringExtra("registerUserId"));
        assertEquals("注册成功，请进行实名认证", ShadowToast.getTextOfLatestToast());

        // Signing in before the authentication is done leads back to it, with the plain phone saved.
        Activity login = Screens.open(LoginPasswordActivity.class, new Intent());
        LoginPasswordActivityTest.signIn(login, "13800000010", "abc123");
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent again = shadowOf(login).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), again.getComponent().getClassName());
        // The same id is passed again, so authentication resumes for the same account.
        assertEquals(String.valueOf(user.get("id")), again.getStringExtra("registerUserId"));
        // Unlike the other keys, the phone is saved as typed.
        assertEquals("13800000010", SPUtils.get("USER_CALLNUM", ""));
    }
}
