/*
 * Drives the screens shown after a code sign-in, against ApiStandIn. The first test follows a
 * rejected account from the reason screen to authentication. It then takes another account through
 * agreeing to the protocol and filling in InformationActivity, checking the results in api and in
 * SPUtils. The second test calls ExamineModel directly with api stopped and checks that only the
 * reason request's failure callback fires.
 */
package com.zy.bvvm.ui.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.My.examine.ExamineModel;
import com.zy.bvvm.ui.My.examine.ExamineOnListener;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.launcher.guide.GuideActivity;
import com.zy.bvvm.ui.login.AuthenticationActivity;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.login.LoginActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The account gate after a code sign-in (ExamineActivity, InformationActivity). */
@RunWith(RobolectricTestRunner.class)
public class ExamineActivityTest {

    /**
     * Keys passed to signInByCode and to api.user(...) to pick the prepared accounts; they are
     * used only as opaque strings.
     */
    private static final String REJECTED = "6OZ+fF6EvPcwpriEMfNnOA==";
    private static final String NO_INFO = "6topxubfjw9T2eBiON72Zg==";
    private ApiStandIn api;

    /**
     * A new api is started before each test and stopped after it.
     */
    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Signs in by code and opens the gate screen pushed over the sign-in screen. */
    private Activity signIn(ActivityController<LoginActivity> login, String phone, String cipher) throws Exception {
        LoginActivityTest.signInByCode(api, login.get(), phone, cipher);
        // peek leaves the intent in the queue, because Screens.next below takes it with
        // getNextStartedActivity.
        Waits.until(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        // Pausing and stopping the sign-in screen puts it in the state it would have under the
        // gate screen. The first test later relies on this to bring it back with restart().
        login.pause().stop();
        return Screens.next(login.get());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void theGateShowsARejectionThenTakesTheProtocolAndTheMissingInformation() throws Exception {
        // A rejected doctor sees the reason and can start the authentication again.
        Activity examine = signIn(Robolectric.buildActivity(LoginActivity.class).setup(), "13800000006", REJECTED);
        TextView reason = examine.findViewById(R.id.tv_examine_reason);
        // The reason arrives after the screen opens, so the test waits until the text view is
        // filled.
        Waits.until(() -> reason.length() > 0);
        assertEquals("身份证照片不清晰，请重新上传", reason.getText().toString());
        examine.findViewById(R.id.btn_examine_again).performClick();
        Intent auth = shadowOf(examine).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("6", auth.getStringExtra("registerUserId"));

        // A doctor who has neither agreed to the protocol nor given a name and an email.
        api.user(NO_INFO).put("agreeProtocol", 0);
        // Kept in a variable because this sign-in screen is brought back after the protocol screen
        // finishes.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity protocol = signIn(login, "13800000008", NO_INFO);
        protocol.findViewById(R.id.btn_examine_agree).performClick();
        // Agreeing finishes the protocol screen once api replies, and the account's agreeProtocol
        // then reads 1.
        Waits.until(protocol::isFinishing);
        assertEquals(1, api.user(NO_INFO).get("agreeProtocol"));
        // Resuming the sign-in screen makes it check the account again and start the next gate
        // screen, here InformationActivity, since name and email are still missing.
        login.restart().start().resume();                           // back on the sign-in screen: validator
        Waits.until(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        Activity info = Screens.next(login.get());
        assertEquals(InformationActivity.class, info.getClass());

        type(info, R.id.information_et_name, "周医生");
        type(info, R.id.information_et_email, "zhou@example.com");
        type(info, R.id.information_et_pwd, "pass66");
        // Submitting without a code only shows a toast and starts nothing.
        info.findViewById(R.id.forget_btn_login).performClick();   // no code yet
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.cv_information_countdown).performClick();
        // A count of 3 means the code for this request exists, so lastCode below returns it rather
        // than a sign-in code.
        Waits.until(() -> api.count("outbox") == 3);   // two sign-in codes, then this one
        type(info, R.id.information_et_code, api.lastCode(NO_INFO));
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.forget_btn_login).performClick();
        // Submitting sends the information and starts the next screen after the reply. Waiting
        // with peek keeps the intent for Screens.next.
        Waits.until(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals("周医生", api.user(NO_INFO).get("userName"));
        assertEquals("zhou@example.com", SPUtils.get("USER_EMAIL", ""));
        assertEquals(GuideActivity.class, Screens.next(info).getClass());
        // USER_PWD holds a derived value, not the typed "pass66", and the test compares it with a
        // fixed string.
        assertEquals("67f361b7b9a8f2c3a47de5155a63c438", SPUtils.get("USER_PWD", ""));
        // the new password keeps the session: one call with the saved token
        assertEquals(200, RxHttpUtils.createApi(ApiService.class).refreshToken(new HashMap<>()).blockingFirst().getCode());
    }

    /** A failed request for the rejection reason is reported as that request's failure, not the protocol's. */
    @Test
    public void aFailedReasonRequestIsReportedAsItsOwn() throws Exception {
        // Records which callbacks run, in order.
        List<String> calls = new ArrayList<>();
        ExamineModel model = new ExamineModel();
        model.setListener(new ExamineOnListener() {
            @Override
            public void onSucceed(VerificationCodeBean bean) {
                calls.add("agreeSuccess");
            }

            @Override
            public void onFail(String msg) {
                calls.add("agreeError");
            }

            @Override
            public void onfailmsgSucceed(VerificationCodeBean bean) {
                calls.add("failureReasonsSuccess");
            }

            @Override
            public void onfailmsgFail(String msg) {
                calls.add("failureReasonsError");
            }
        });
        // api is stopped before the call, so the reason request must fail.
        api.stop();
        model.failureReasons("6");
        // The wait ends at the first callback. The assertion then demands exactly one entry, the
        // reason failure, with no onFail from the agreement path.
        Waits.until(() -> !calls.isEmpty());
        assertEquals(Collections.singletonList("failureReasonsError"), calls);
    }
}
