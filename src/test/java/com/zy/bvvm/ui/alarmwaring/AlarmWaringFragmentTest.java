/*
 * Runs FactorAdminActivity for a factory admin against ApiStandIn. The risk and alarm tabs load
 * their first pages, an alarm is answered through the message-model dialog, and the answer then
 * shows on a doctor's answered list in HomeActivity. A second test grows the seeded reviews past
 * one page and checks each tab retries a load-more that failed. Roles are switched mid-test by
 * rewriting credentials in shared preferences. All sticky EventBus events are cleared after each
 * test. The helpers select a tab and wait for it, open the answer dialog, and search a view tree
 * for a text.
 */
package com.zy.bvvm.ui.alarmwaring;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.home.FactorAdminActivity;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.toreview.VnToreViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The factory admin's alarm and risk lists; an alarm answered from the message models. */
@RunWith(RobolectricTestRunner.class)
public class AlarmWaringFragmentTest {

    /**
     * The message-model text picked in the dialog; the stored review and the doctor's answered row
     * must carry it too.
     */
    private static final String ANSWER = "经厂家复核，该疫苗质量合格，可以正常使用";
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        SPUtils.put("USER_TOKEN", "seed-admin");
        SPUtils.put("USER_ID", "2");
        SPUtils.put("USER_ROLEID", "3");
        SPUtils.put("USER_FACTORY_ID", "1");
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        api.stop();
    }

    @Test
    public void answersAnAlarmOnceItLeavesTheListAndTheDoctorSeesTheAnswer() throws Exception {
        FactorAdminActivity admin = Screens.open(FactorAdminActivity.class, new Intent());
        RecyclerView risks = openTab(admin, 2, R.id.risk_rv);  // the risk list only shows the report
        // Report numbers contain the current year from year(), so the expected text follows the
        // clock.
        assertEquals("0086010" + year() + "000002", rowText(risks, R.id.notorelist_tvname));
        risks.getChildAt(0).performClick();
        Activity risk = Screens.next(admin);
        // The risk detail hides the review button, so only alarms can be answered.
        assertEquals(View.GONE, risk.findViewById(R.id.send_btn_report).getVisibility());

        RecyclerView alarms = openTab(admin, 1, R.id.alarm_rv);
        assertEquals("0086010" + year() + "000003", rowText(alarms, R.id.notorelist_tvname));
        // An unanswered alarm row hides its answer text.
        assertEquals(View.GONE, alarms.getChildAt(0).findViewById(R.id.notorelist_tvanswer).getVisibility());
        alarms.getChildAt(0).performClick();
        // The started intent is taken and opened twice by hand, giving two detail screens for one
        // alarm so the second can try to answer after the first has.
        Intent open = shadowOf(admin).getNextStartedActivity();
        VnToreViewActivity alarm = Screens.open(VnToreViewActivity.class, open);
        VnToreViewActivity stale = Screens.open(VnToreViewActivity.class, open);  // the same alarm opened twice
        Waits.until(() -> Screens.texts(alarm).contains("可用性分析：需复核"));

        answer(alarm);
        // After the answer, page 1 reloads empty and shows the no-records toast; waiting for it
        // also means the list has refreshed before its count is read.
        Waits.until(() -> "暂无不正常复核信息".equals(ShadowToast.getTextOfLatestToast()));  // ReviewEvent reloaded page 1
        assertTrue(alarm.isFinishing() && ShadowToast.showedToast("复核成功"));
        assertEquals(0, alarms.getAdapter().getItemCount());
        // The stored review holds the picked text and the admin's USER_ID of 2 as reviewer.
        Map<String, Object> review = api.rows("reviews").get(0);
        assertEquals(ANSWER, review.get("messageModelContent"));
        assertEquals(2, review.get("reviewerId"));

        answer(stale);  // a review is answered once
        Waits.until(() -> "该报告已复核，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
        // The refused screen stays open with the duplicate-answer toast.
        assertFalse(stale.isFinishing());

        // Rewriting token, id, role and factory makes the HomeActivity opened next load as the
        // doctor.
        SPUtils.put("USER_TOKEN", "seed-doctor");
        SPUtils.put("USER_ID", "1");
        SPUtils.put("USER_ROLEID", "2");
        SPUtils.put("USER_FACTORY_ID", "2");
        HomeActivity home = Screens.open(HomeActivity.class, new Intent());
        ((ViewPager) home.findViewById(R.id.vp_home_pager)).setCurrentItem(2);
        ((ViewPager) home.findViewById(R.id.torview_viewpager)).setCurrentItem(1);
        RecyclerView answered = home.findViewById(R.id.altore_rv);
        Waits.until(() -> answered.getAdapter() != null && answered.getAdapter().getItemCount() > 0);
        // The extra 100 ms lets the adapter's rows lay out before the first child is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("0086010" + year() + "000003", rowText(answered, R.id.notorelist_tvname));  // answered last, first
        assertEquals(ANSWER, rowText(answered, R.id.notorelist_tvanswer));
    }

    @Test
    public void aLoadMoreCutOffByTheNetworkIsAskedForAgain() throws Exception {
        // Each pass copies seed rows 0 and 2 once more, so each list has 11 rows: 10 on the first
        // page and the 11th reachable only by load-more.
        for (int k = 0; k < 10; k++) {  // eleven alarms and eleven risks: page 2 holds the seed's own
            api.add("reviews", api.rows("reviews").get(0));
            api.add("reviews", api.rows("reviews").get(2));
        }
        FactorAdminActivity admin = Screens.open(FactorAdminActivity.class, new Intent());
        for (int[] tab : new int[][]{{1, R.id.alarm_rv}, {2, R.id.risk_rv}}) {
            RecyclerView list = openTab(admin, tab[0], tab[1]);
            assertEquals(10, list.getAdapter().getItemCount());
            // After Screens.loadMoreAfterAFailedOne, the list must reach 11 rows, one more than
            // the first page of 10.
            Screens.loadMoreAfterAFailedOne(api, list);
            Waits.until(() -> list.getAdapter().getItemCount() == 11);
        }
    }

    /** Selects the bottom tab and waits for its list's first page. */
    private static RecyclerView openTab(FactorAdminActivity admin, int tab, int listId) throws Exception {
        ((TabLayout) admin.findViewById(R.id.tl_admin_tabs)).getTabAt(tab).select();
        RecyclerView list = admin.findViewById(listId);
        // Waits until the adapter exists and has at least one row, then idles 100 ms so its
        // children are laid out for rowText.
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /** Taps 复核, waits for the message models and picks the first one. */
    private static void answer(VnToreViewActivity screen) throws Exception {
        // Resetting first keeps getLatestDialog null until this tap shows a new dialog, so a
        // dialog from an earlier answer is never picked.
        ShadowDialog.reset();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.send_btn_report).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog menu = ShadowDialog.getLatestDialog();
        find(menu.getWindow().getDecorView(), ANSWER).performClick();
    }

    /**
     * Reads from the first attached child, so the caller must have let the list lay out.
     */
    private static String rowText(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * Uses GMT+8 rather than the JVM's default zone, so around the turn of the year it can differ
     * from the local year.
     */
    private static String year() {
        return String.valueOf(java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8:00")).get(java.util.Calendar.YEAR));
    }

    /**
     * Depth-first search that returns the view itself on an exact text match, otherwise the first
     * match among its children in order, or null; a view that is not a group ends the loop at
     * once.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
