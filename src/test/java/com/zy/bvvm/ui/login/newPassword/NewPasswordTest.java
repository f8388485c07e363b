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
import com.zy.bvvm.ui.login.LoginActivityTest;
import com.zy.bvvm.ui.vaccination.ReadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: after a code sign-in, set a new password (the stand-in knows the user by the saved token). */
@RunWith(RobolectricTestRunner.class)
public class NewPasswordTest {

    private static final String DOCTOR = "IJ3+6/cBAo25POY64O4Spg==";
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
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.new_password_btn_login).performClick();
    }

    @Test
    public void aDoctorSetsANewPasswordAfterACodeSignIn() throws Exception {
        Activity login = Screens.open(LoginActivity.class, new Intent());
        LoginActivityTest.signInByCode(api, login, "13800000001", DOCTOR);
        Waits.until(() -> shadowOf(login).getNextStartedActivity() != null);       // the guide, after saving the token
        SPUtils.put("GUIDE_DOCTOR", 1);

        Activity screen = Screens.open(NewPassword.class, new Intent().putExtra("phone", "13800000001")
                .putExtra("code", api.lastCode(DOCTOR)).putExtra("roleId", 2));
        type(screen, "pass88", "pass89");                                   // the two passwords differ
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, "pass88", "pass88");
        Waits.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ReadingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", SPUtils.get("USER_PHONE", ""));
        assertEquals("pass88", SPUtils.get("USER_PWD", ""));
        assertEquals("8f0bef6385de606f62b2e8a625597eda", api.user(DOCTOR).get("password"));
    }
}
