package com.zy.bvvm.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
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

/** Reset a forgotten password by SMS code; then the new password signs in and the old one does not. */
@RunWith(RobolectricTestRunner.class)
public class FindpwdActivityTest {

    private static final String OPERATOR = "lMOlVywozGzsfmDUN+aJKA==";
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
    public void anOperatorResetsThePasswordAndSignsInWithTheNewOne() throws Exception {
        Activity forget = Screens.open(FindpwdActivity.class, new Intent());
        forget.findViewById(R.id.cv_password_forget_countdown).performClick();   // no phone typed yet
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so nothing reaches the outbox.
        assertEquals(0, api.count("outbox"));

        type(forget, R.id.forget_et_phone, "13800000003");
        forget.findViewById(R.id.cv_password_forget_countdown).performClick();
        // The code is sent asynchronously, so the test waits until the outbox holds one for this
        // key.
        Waits.until(() -> api.lastCode(OPERATOR) != null);
        type(forget, R.id.forget_et_code, api.lastCode(OPERATOR));
        type(forget, R.id.forget_et_pwd, "new789");
        type(forget, R.id.forget_et_pwd_again, "new789");
        forget.findViewById(R.id.forget_btn_login).performClick();
        Waits.until(forget::isFinishing);
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());

        Activity login = Screens.open(LoginPasswordActivity.class, new Intent());
        LoginPasswordActivityTest.signIn(login, "13800000003", "123456");
        Waits.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in must start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        LoginPasswordActivityTest.signIn(login, "13800000003", "new789");
        // peek leaves the started screen in the queue, so the next line can still take it.
        Waits.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent guide = shadowOf(login).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The operator account is routed to the guide screen with role 4.
        assertEquals(4, guide.getIntExtra("guideRoleId", 0));
    }
}
