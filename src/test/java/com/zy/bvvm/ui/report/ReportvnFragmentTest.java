/*
 * Drives the factory admin's report search in FactorAdminActivity against the API server started
 * in setUp, through helpers that tap a view, pick a dialog value or a date, and collect the
 * adapter's report codes. Each search call clears toasts, taps the search button and waits until
 * the adapter holds a new data list, so each assertion sees page 1 of that search only. The first
 * test narrows the six factory-1 reports by chip name, date range and status, then opens the one
 * left and follows its certificate link into WebActivity. The second adds five reports so a page 2
 * exists, and checks that a failed load-more still brings it.
 */
package com.zy.bvvm.ui.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.adapter.VnListAdapter;
import com.zy.bvvm.ui.bean.VnListBean;
import com.zy.bvvm.ui.home.FactorAdminActivity;
import com.zy.bvvm.ui.report.vndetail.VnReportDetailActivity;
import com.zy.bvvm.ui.webview.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The factory admin searches the factory's reports with the filters, pages on, opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h360dp")  // a short screen, so six rows scroll and the bottom of the list loads page 2
public class ReportvnFragmentTest {

    /**
     * Started in setUp and stopped in tearDown, once for each test.
     */
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // The stored session is a token, user 2, role 3 and factory 1; the six rows of a blank
        // search are factory 1's reports.
        SPUtils.put("USER_TOKEN", "seed-admin");
        SPUtils.put("USER_ID", "2");
        SPUtils.put("USER_ROLEID", "3");
        SPUtils.put("USER_FACTORY_ID", "1");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void searchesByChipNameStatusAndDatesPagesOnAndOpensAReport() throws Exception {
        Activity admin = Screens.open(FactorAdminActivity.class, new Intent());
        RecyclerView list = admin.findViewById(R.id.rl_reportvn);

        ((TextView) admin.findViewById(R.id.tv_report_search)).setText("FFFF");  // no chip has this
        // A search with no match still ends the wait, because the adapter is handed a new, empty
        // list.
        assertEquals("[]", search(admin, list).toString());
        assertEquals("该类疫苗暂无报告", ShadowToast.getTextOfLatestToast());

        ((TextView) admin.findViewById(R.id.tv_report_search)).setText("");
        assertEquals(6, search(admin, list).size());  // every report of factory 1, newest first
        // On the short screen from the Config qualifier, scrolling far past the six rows reaches
        // the bottom and asks for page 2. That page is empty, so the no-more toast shows and the
        // count stays at 6.
        list.scrollBy(0, 5000);
        Waits.until(() -> "没有更多啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, list.getAdapter().getItemCount());

        tap(admin, R.id.tv_vn_name);
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The name picker opens as a dialog, and pick chooses the entry by its displayed text
        // rather than by index.
        pick("乙型肝炎疫苗");
        // Months are given 1-based and pickDate subtracts one for DatePicker. So 4 means April,
        // and the field reads 2020-4-12 with no zero padding.
        pickDate(admin, R.id.tv_vn_begintime, 2020, 4, 12);
        pickDate(admin, R.id.tv_vn_endtime, 2020, 6, 1);
        assertEquals("2020-4-12", ((TextView) admin.findViewById(R.id.tv_vn_begintime)).getText().toString());
        // For 12 April to 1 June 2020, reports dated on either end day are kept, which leaves
        // three codes, newest first.
        assertEquals("[000004, 000003, 000002]", search(admin, list).toString());  // both days inclusive

        tap(admin, R.id.tv_vn_status);
        pick("报警已使用");
        assertEquals("[000004]", search(admin, list).toString());
        // The row's vnnum view shows the report date as yyyy/MM/dd, not the report code.
        assertEquals("2020/06/01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_vn_vnnum)).getText().toString());

        list.getChildAt(0).performClick();
        Activity detail = Screens.next(admin);
        assertEquals(VnReportDetailActivity.class, detail.getClass());
        ImageView chart = detail.findViewById(R.id.vndetail_tv_chatImage);
        // The chart image is set after the detail screen loads, so the test waits for a drawable
        // before reading texts.
        Waits.until(() -> chart.getDrawable() != null);
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("乙型肝炎疫苗201903A01", "报告编号 000004",
                "可用性分析：需复核", "2020-06-01 11:20:00", "华康生物制药有限公司", "天河区疾病预防控制中心接种门诊", "张医生", "粤GMP20190001")));
        TextView certificate = detail.findViewById(R.id.vndetail_tv_gmpPath);
        ((Spanned) certificate.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(certificate);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.service.example:81/file/certificate/1.pdf", web.getStringExtra("WebViewUrl"));
    }

    @Test
    public void aLoadMoreCutOffByTheNetworkIsAskedForAgain() throws Exception {
        // Six seeded reports plus five copies makes eleven. Page 1 of 10 rows is checked below,
        // which leaves one row for page 2.
        for (int k = 0; k < 5; k++) {  // eleven reports of factory 1: page 2 holds the oldest
            api.add("reports", api.reports().get(k));
        }
        Activity admin = Screens.open(FactorAdminActivity.class, new Intent());
        RecyclerView list = admin.findViewById(R.id.rl_reportvn);
        assertEquals(10, search(admin, list).size());
        // The helper is given the API server and the list. The count of 11 that follows shows page
        // 2 still arrives after the failed attempt.
        Screens.loadMoreAfterAFailedOne(api, list);
        Waits.until(() -> list.getAdapter().getItemCount() == 11);
    }

    /** Taps 搜索 and waits for page 1; returns the report codes of the list. */
    private static List<String> search(Activity admin, RecyclerView list) throws Exception {
        // Cleared so that a toast from an earlier search cannot satisfy the toast checks after
        // this one.
        ShadowToast.reset();
        VnListAdapter adapter = (VnListAdapter) list.getAdapter();
        // The wait compares list identity, not contents. Any page-1 reply counts as done once the
        // adapter's list object is replaced, even one equal to the old list.
        List<VnListBean.DataBean> before = adapter.getData();
        tap(admin, R.id.tv_report_gosearch);
        Waits.until(() -> adapter.getData() != before);  // page 1 replaces the list
        // Advances the paused main looper by 100 ms of virtual time, so toasts and layout posted
        // with the reply run before the codes are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> codes = new ArrayList<>();
        for (VnListBean.DataBean row : adapter.getData()) {
            codes.add(row.getCode());
        }
        return codes;
    }

    /** ButterKnife ignores a click until the main looper has run since the last one. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Turns the picker dialog on screen to the value and confirms. */
    private static void pick(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.picker_data);
        // The picker's value is an index into its displayed values, so the wanted text is first
        // mapped to its position.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        dialog.findViewById(R.id.picker_confirm).performClick();
        // Forgets this dialog, so the next pick's getLatestDialog returns the dialog opened by the
        // following tap, not this closed one.
        ShadowDialog.reset();
    }

    /**
     * Opens the field's date dialog, searches its window for the DatePicker and the button
     * labelled 确定, sets the date and confirms. The month argument is 1-based.
     */
    private static void pickDate(Activity admin, int field, int year, int month, int day) {
        tap(admin, field);
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DatePicker picker = find(content, DatePicker.class, null);
        picker.updateDate(year, month - 1, day);
        find(content, TextView.class, "确定").performClick();
    }

    /**
     * Depth-first search for the first view of the given type whose text equals text, or for any
     * view of that type when text is null; returns null when nothing matches. The text check casts
     * to TextView, so a non-null text only works with TextView types.
     */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
