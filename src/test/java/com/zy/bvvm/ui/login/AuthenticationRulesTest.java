package com.zy.bvvm.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.standin.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static com.zy.bvvm.ui.login.AuthenticationActivityTest.click;
import static com.zy.bvvm.ui.login.AuthenticationActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks of the company chooser and of the authentication form, and the form's pharma and failure paths. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationRulesTest {

    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static String toast() {
        // String.valueOf turns "no toast yet" into the text "null", so callers always get a String
        // to compare.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChooserWantsEachLevelInTurnAndSaysWhenACountyHasNoCompany() throws Exception {
        // The chooser is opened on its own here, without the form, to test its level order
        // directly.
        Activity choose = Screens.open(CompanyChooseActivity.class, new Intent());
        click(choose, R.id.company_shi);
        assertEquals("请先选择省份", toast());
        click(choose, R.id.company_cname);
        assertEquals("请先选择地区", toast());
        // A province alone is not enough for the county bar, which asks for the city next.
        click(choose, R.id.company_sheng);
        pick("北京市");
        click(choose, R.id.company_xian);
        assertEquals("请先选择城市", toast());
        click(choose, R.id.company_shi);
        pick("北京市");
        click(choose, R.id.company_xian);
        pick("朝阳区");
        click(choose, R.id.company_cname);
        // The empty-county toast follows a request, so the test waits for it, and the chooser must
        // stay open.
        Waits.until(() -> "该地区暂无单位".equals(toast()));
        assertFalse(choose.isFinishing());
    }

    /** Chooses a company of 广东省/广州市/天河区 through the chooser the form opens. */
    private static void company(Activity auth, String name) throws Exception {
        click(auth, R.id.attc_et_phone);
        Activity choose = Screens.next(auth);
        // The arrays run in parallel: the k-th bar gets the k-th item, in the province-to-company
        // order the chooser enforces.
        int[] bars = {R.id.company_sheng, R.id.company_shi, R.id.company_xian, R.id.company_cname};
        String[] items = {"广东省", "广州市", "天河区", name};
        for (int k = 0; k < bars.length; k++) {
            click(choose, bars[k]);
            pick(items[k]);
        }
    }

    private static void submit(Activity auth) {
        // A disabled button would ignore the tap and leave only a timeout, so the assertion
        // reports that case plainly.
        assertTrue(auth.findViewById(R.id.attc_btn_register).isEnabled());
        click(auth, R.id.attc_btn_register);
    }

    @Test
    public void theFormWantsTypeLicenseAndEmailInTurnAndAPharmaRoleGoesWithoutPhotos() throws Exception {
        Activity auth = Screens.open(AuthenticationActivity.class, new Intent().putExtra("registerUserId", "4"));
        click(auth, R.id.tv_information_factory);
        // Asking for a role before any company is chosen is refused.
        assertEquals("请先选择所属类型", toast());
        company(auth, "天河区疾病预防控制中心接种门诊");
        click(auth, R.id.attc_et_prove);
        // Asking for the proof photo before the license photo is refused.
        assertEquals("请先选择执业执照", toast());

        // Choosing a second company replaces the first, and the shown type and sections change
        // with it.
        company(auth, "华康生物制药有限公司");
        assertEquals("医药企业", ((TextView) auth.findViewById(R.id.tv_information_hospital)).getText().toString());
        assertEquals(View.GONE, auth.findViewById(R.id.attc_ll_prove).getVisibility());
        click(auth, R.id.tv_information_factory);
        // The role list is read before pick runs, so the test waits here for the dialog's picker
        // itself.
        Waits.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.picker_data) != null);
        NumberPicker roles = ShadowDialog.getLatestDialog().findViewById(R.id.picker_data);
        assertEquals(Arrays.asList("管理员", "操作员", "品控人员", "生产人员", "物流人员", "后台管理员"),
                Arrays.asList(roles.getDisplayedValues()));
        pick("管理员");
        ((EditText) auth.findViewById(R.id.attc_et_name)).setText("钱管理");
        ((EditText) auth.findViewById(R.id.attc_et_code)).setText("440106199001010004");
        ((EditText) auth.findViewById(R.id.attc_et_email)).setText("qian@example");
        submit(auth);
        // The email check runs before any request, since the toast is read at once.
        assertEquals("请输入正确的邮箱", toast());

        ((EditText) auth.findViewById(R.id.attc_et_email)).setText("qian@example.com");
        int port = api.port();
        api.stop();
        submit(auth);
        Waits.until(() -> "网络连接异常，请检查您的网络状态，稍后重试！".equals(toast()));
        assertFalse(auth.isFinishing());

        // Reassigning the field makes tearDown stop the new instance.
        api = ApiStandIn.start(port);
        submit(auth);
        Waits.until(auth::isFinishing);
        assertEquals("注册成功", toast());
        // The admin role of a pharmaceutical company is passed on as role 3.
        assertEquals("3", shadowOf(auth).getNextStartedActivity().getStringExtra("LikeRoleId"));
        Map<String, Object> user = api.user("HGFS9V5O64RsTBRgKErNdg==");
        assertEquals(Arrays.asList(1, 3, "钱管理"), Arrays.asList(user.get("factoryId"), user.get("roleId"), user.get("userName")));
        // No files are stored, because this role submits without photos.
        assertEquals(0, api.count("files"));
    }
}
