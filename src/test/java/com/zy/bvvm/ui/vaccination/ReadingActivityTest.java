/*
 * Drives ReadingActivity with chip records built by Vials and checks the report flow against the
 * API server. It checks what the upload stores, the status and isWarning extras the report screen
 * starts with, the report's texts, dialogs and sounds, and where each report leads. read() clears
 * toasts and started activities, holds a record to the phone, and waits until a screen starts or a
 * toast shows; it returns the started intent, or null after a toast only. report() opens that
 * screen and advances 4 s so its check animation ends. The category thresholds stored in setUp and
 * in the tests decide whether a record's excursions read as normal or as needing review.
 */
package com.zy.bvvm.ui.vaccination;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.webview.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor reads a vial's NFC chip, the upload returns the report, the report screen leads on. */
@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {

    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start();
        Vials.doctorPhone();
        // the category thresholds as FirstFragment stores them
        SPUtils.put("CATEGORY_TIMES_3", "8");
        // Category 3's band is 2 to 8, and the excursion counts below are measured against it.
        SPUtils.put("CATEGORY_NORMAL_UP3", "8");
        SPUtils.put("CATEGORY_NORMAL_DOWN3", "2");
    }

    @After
    public void tearDown() {
        Vials.closeAll();
        api.stop();
    }

    /** Reads the chip and waits for the reading dialog (about 3 s) and the upload's outcome. */
    private static Intent read(ReadingActivity reading, String record) throws Exception {
        ShadowToast.reset();
        // Cleared so that a screen started by an earlier read is not taken as this read's outcome.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Vials.hold(reading, record);
        // Either outcome ends the wait. A refused reading only toasts, so the return value is then
        // null.
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || !Vials.toast().isEmpty());
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Opens the report and lets its check animation finish. */
    private static Activity report() throws Exception {
        Activity report = Vials.next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return report;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void unknownChipThenANormalVialThenOneNeedingReview() throws Exception {
        ReadingActivity reading = Vials.open(ReadingActivity.class, new Intent());

        // mistake: no GPS fix yet
        read(reading, Vials.record(Vials.OK_7218, Vials.repeat("+05.0", 10)));
        assertEquals("位置信息获取失败", Vials.toast());
        // With no fix, nothing is uploaded and the count stays at the six seeded reports.
        assertEquals(6, api.count("reports"));

        // Vials.fix stores latitude,longitude in LOCATION, and the upload later sends 113.33 as
        // the longitude.
        Vials.fix();
        assertEquals("23.13,113.33", SPUtils.get("LOCATION", ""));
        read(reading, Vials.record(Vials.UNKNOWN, Vials.repeat("+05.0", 10)));
        assertEquals("芯片不存在", Vials.toast());
        assertTrue(Vials.played(reading, R.raw.factory_operator_error));

        Intent started = read(reading, Vials.record(Vials.OK_7218, Vials.repeat("+05.0", 10)));
        // Status 6 with isWarning false is the normal outcome. The upload is the seventh report,
        // at index 6.
        assertEquals(6, started.getIntExtra("status", 0));
        assertFalse(started.getBooleanExtra("isWarning", true));
        Map<String, Object> saved = api.reports().get(6);
        assertEquals(Vials.OK_7218, saved.get("chipNumber"));
        assertEquals("113.33", String.valueOf(saved.get("longitude")));
        Activity normal = report();
        assertEquals("乙型肝炎疫苗201903A01", text(normal, R.id.vndetail_tv_tt));
        assertEquals("报告编号 000007", text(normal, R.id.vndetail_tv_vncode));
        assertTrue(text(normal, R.id.vndetail_tv_typemsg).startsWith("疫苗信息已验证通过,冷链信息未发现异常"));
        TextView link = normal.findViewById(R.id.vndetail_tv_othervn1);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.service.example:81/file/coldchain/1.html", web.getStringExtra("WebViewUrl"));
        // An inoculator with an email is stored before the 20 s pass. The mail offer that follows
        // then has a recipient, and confirming it posts one mail to that email alone.
        SPUtils.put("INOCULATOR_LIST", "[\"王小明▇男▇2019-01-01▇parent@example.com▇13900000001▇440101201901010011\"]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // then offers to mail the report
        ShadowDialog.getLatestDialog().findViewById(R.id.evvm_msg_confirm).performClick();
        Waits.until(() -> api.count("mails") == 1);
        assertEquals(Collections.singletonList("parent@example.com"), api.rows("mails").get(0).get("recipients"));
        // Leaving a normal report starts HomeActivity and also finishes the reading screen under
        // it.
        normal.findViewById(R.id.next_btn_report).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(normal).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reading.isFinishing()); // every screen but home closed

        reading = Vials.open(ReadingActivity.class, new Intent()); // the doctor reads again from home
        // mistake: the vial just used is read again
        read(reading, Vials.record(Vials.OK_7218, Vials.repeat("+05.0", 10)));
        assertEquals("该芯片已被使用", Vials.toast());

        // readings out of the 2–8 °C band 9 times: more than category 3 allows (8)
        String readings = "+05.0+05.0" + Vials.repeat("+05.0+09.5", 9) + "+05.0+05.0" + Vials.repeat("+05.0", 4);
        started = read(reading, Vials.record(Vials.FLU, readings));
        // Status 4 with isWarning true is the review case. The report also shows a dialog asking
        // for another vial and plays the warning sound.
        assertEquals(4, started.getIntExtra("status", 0));
        assertTrue(started.getBooleanExtra("isWarning", false));
        Activity review = report();
        assertEquals("此疫苗需要进一步验证，请等待厂家复核", text(review, R.id.vndetail_tv_typemsg));
        assertEquals("此疫苗需复核，请换支疫苗", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.evvm_msg_title)).getText().toString());
        assertTrue(Vials.played(review, R.raw.rewarning));
        List<Map<String, Object>> reviews = api.rows("reviews");
        // The newest review row is the alarm raised for this chip, of type 1.
        Map<String, Object> alarm = reviews.get(reviews.size() - 1);
        assertEquals(1, alarm.get("type"));
        assertEquals(Vials.FLU, alarm.get("chipNumber"));
        review.findViewById(R.id.next_btn_report).performClick();
        // Leaving a review report goes back to ReadingActivity for another vial instead of home.
        assertEquals(ReadingActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        assertTrue(review.isFinishing());

    }

    /** The other record kinds: excursions counted against the chip's category (packed runs) or category 4 (codes). */
    @Test
    public void eachRecordKindCountsItsExcursionsAgainstItsThreshold() throws Exception {
        // Both category 1 and category 4 allow 6 excursions, for the two record kinds read below.
        SPUtils.put("CATEGORY_TIMES_1", "6");
        SPUtils.put("CATEGORY_TIMES_4", "6");
        Vials.fix();
        ReadingActivity reading = Vials.open(ReadingActivity.class, new Intent());
        // 0x72 = 114: category 1; runs of 2 in range, 7 × (1 out, 1 in), 5 in range: 7 excursions > 6
        Intent started = read(reading, Vials.packed("7200000300000000000000000000000000000000000000000001",
                "42" + Vials.repeat("8141", 7) + "45"));
        assertTrue(started.getBooleanExtra("isWarning", false));
        assertEquals(4, started.getIntExtra("status", 0));
        // state codes ("01" in range): 3 excursions, not more than category 4 allows
        started = read(reading, Vials.record("3500000200000000000000000000000000000000000000000002",
                "0101" + Vials.repeat("0102", 3) + "01010101"));
        assertFalse(started.getBooleanExtra("isWarning", true));
        // Three excursions are within category 4's limit of 6, so there is no warning and the
        // status is 7.
        assertEquals(7, started.getIntExtra("status", 0));
    }

    /** A second vial held to the phone while the first is read, and a record that ends before its log. */
    @Test
    public void aSecondTapWhileReadingAndACutRecord() throws Exception {
        Vials.fix();
        ReadingActivity reading = Vials.open(ReadingActivity.class, new Intent());
        // The first vial is held without waiting, and the second arrives while the first is still
        // being read. Only the first chip's upload becomes the seventh report.
        Vials.hold(reading, Vials.record(Vials.OK_7218, Vials.repeat("+05.0", 10)));
        read(reading, Vials.record(Vials.OK_7218_B, Vials.repeat("+05.0", 10)));
        assertEquals(Vials.OK_7218, api.reports().get(6).get("chipNumber"));
        // Cutting a packed record to 80 characters ends it before its temperature log, and it is
        // refused as too short.
        read(reading, Vials.packed(Vials.FLU, "").substring(0, 80));
        assertEquals("温度记录时间不足", Vials.toast());
    }

    /** A normal report left during its check animation stays quiet; one kept offers to mail an inoculator with no email. */
    @Test
    public void aReportLeftEarlyAndOneMailedWithoutAnEmail() throws Exception {
        Vials.fix();
        Intent started = read(Vials.open(ReadingActivity.class, new Intent()), Vials.record(Vials.OK_7218, Vials.repeat("+05.0", 10)));
        // With frames paused, the check animation cannot finish before the activity is destroyed.
        ShadowChoreographer.setPaused(true); // animation frames wait for the clock, as on a phone
        // The doctor's report is built from the started intent and taken all the way to destroy
        // while its animation is still running.
        Robolectric.buildActivity(VnReportDetailForDoctorActivity.class, started).setup().pause().stop().destroy();
        // The stored inoculator's email field is empty, shown by two separators in a row.
        SPUtils.put("INOCULATOR_LIST", "[\"王小明▇男▇2019-01-01▇▇13900000001▇440101201901010011\"]");
        Dialog shown = ShadowDialog.getLatestDialog();
        // Thirty seconds of virtual time go past the 20 s after which a kept report offers to
        // mail. The destroyed report must not show that dialog.
        for (int s = 0; s < 30; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Frames run again so the next report's animation can end.
        ShadowChoreographer.setPaused(false);
        report();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.evvm_msg_confirm).performClick();
        Waits.until(() -> !Vials.toast().isEmpty());
        // Confirming the mail offer with no inoculator email sends nothing and only shows this
        // toast.
        assertEquals("没有接种人的邮箱", Vials.toast());
    }
}
