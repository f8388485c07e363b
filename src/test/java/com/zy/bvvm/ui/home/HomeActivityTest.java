/*
 * Walks HomeActivity as a doctor set up by Vials.doctorPhone. It covers the back-press notice, the
 * category thresholds the first tab saves to preferences, the NFC check before reading, tab
 * switching and the exit dialog. A second HomeActivity opened with a pager extra shows that back
 * then finishes at once. In tearDown, Vials.closeAll runs before ApiStandIn stops.
 */
package com.zy.bvvm.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.vaccination.ReadingActivity;
import com.zy.bvvm.ui.vaccination.Vials;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor's home: the first tab loads the category thresholds, the tabs switch, "退出" signs out. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start();
        Vials.doctorPhone();
    }

    @After
    public void tearDown() {
        Vials.closeAll();
        api.stop();
    }

    @Test
    public void thresholdsTabsAndSignOut() throws Exception {
        HomeActivity home = Vials.open(HomeActivity.class, new Intent());
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        BottomNavigationView tabs = home.findViewById(R.id.bv_home_navigation);
        // Opening lands on page 0, and a first back press there only warns.
        assertEquals(0, pager.getCurrentItem());
        home.onBackPressed();                                 // back asks once more before leaving
        assertEquals("再按一次退出应用", Vials.toast());
        assertFalse(home.isFinishing());

        tabs.findViewById(R.id.menu_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The thresholds arrive from ApiStandIn after opening, so the wait keys on one category
        // entry before the others are read.
        Waits.until(() -> SPUtils.contains("CATEGORY_TIMES_3"));
        assertEquals("8", SPUtils.get("CATEGORY_TIMES_3", ""));
        assertEquals("8", SPUtils.get("CATEGORY_NORMAL_UP1", ""));
        assertEquals("2", SPUtils.get("CATEGORY_NORMAL_DOWN4", ""));
        String shown = ((TextView) home.findViewById(R.id.tv_first_category)).getText().toString();
        // The message argument puts the shown text into any failure report.
        assertTrue(shown, shown.contains("品类3：超温报警次数 8，正常温度 2~8℃"));

        // mistake: NFC switched off
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(home);
        // With NFC reported off, the read button only shows a toast; once NFC is back on, the same
        // tap starts ReadingActivity.
        shadowOf(nfc).setEnabled(false);
        home.findViewById(R.id.btn_first_reading).performClick();
        assertEquals("请先打开NFC功能", Vials.toast());
        shadowOf(nfc).setEnabled(true);
        home.findViewById(R.id.btn_first_reading).performClick();
        assertEquals(ReadingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tabs.findViewById(R.id.home_me).performClick();
        assertEquals(1, pager.getCurrentItem());
        // This tap brings up the exit confirmation checked below.
        tabs.findViewById(R.id.home_message).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出吗？", ((TextView) exit.findViewById(R.id.evvm_msg_title)).getText().toString());
        exit.findViewById(R.id.evvm_msg_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // opened on the page the reading screen asks for: back just closes it
        HomeActivity mine = Vials.open(HomeActivity.class, new Intent().putExtra("pager", "1"));
        // The "pager" extra, given as the string "1", selects page 1.
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.vp_home_pager)).getCurrentItem());
        mine.onBackPressed();
        assertTrue(mine.isFinishing());
    }
}
