/*
 * Checks a chip reading taken in ReadingActivity with no network. The API server is stopped and
 * connectivity is reported down, so a reading with too many excursions opens NoNetReportActivity
 * and is kept on the phone, and a second reading of the same chip is refused. The server is then
 * restarted on its old port and connectivity is broadcast as up. The kept reading is uploaded by
 * itself and its report screen opens. Vials provides the signed-in phone, the location fix and the
 * chip records, and network() switches Robolectric's connectivity state.
 */
package com.zy.bvvm.ui.vaccination;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Waits;
import com.zy.bvvm.db.netteconnectdb.NetReConnectDaoOpe;
import com.zy.bvvm.db.nrcreportdb.NRCReportDaoOpe;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.vaccination.save.ChipModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A vial read without network gets the offline report; the reading is sent again when the network returns. */
@RunWith(RobolectricTestRunner.class)
public class NoNetReportActivityTest {

    /**
     * The Robolectric application, used for the connectivity service, the broadcast, and the local
     * database queries.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start();
        Vials.doctorPhone();
        Vials.fix();
        // Category 4 allows 6 excursions; the offline record below has 20.
        SPUtils.put("CATEGORY_TIMES_4", "6"); // as FirstFragment stores it
    }

    @After
    public void tearDown() {
        Vials.closeAll();
        api.stop();
    }

    /** Robolectric's connectivity manager and the broadcast the app's network receiver listens for. */
    private void network(boolean up) {
        // A null active network means no connection; up installs a connected Wi-Fi network.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(!up ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changing the shadow's state alone notifies no one, so the connectivity broadcast is
        // sent. The idle then runs the app's receiver on the main looper.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void offlineReportThenReplayWhenTheNetworkReturns() throws Exception {
        ReadingActivity reading = Vials.open(ReadingActivity.class, new Intent());
        // mistake: a chip record too short
        Vials.hold(reading, "02656E721801110001");
        // A record this short fails at the NFC read itself, before any upload or offline handling.
        assertEquals("NFC读取失败", Vials.toast());

        // The port is saved so the server can come back later at the address the app already uses.
        // Stopping the server makes the upload fail.
        int port = api.port();
        api.stop();
        network(false);
        // 20 of 25 samples outside 2–8 °C: beyond what category 4 allows (6)
        String record = Vials.record(Vials.OK_7218, "+05.0+05.0+05.0" + Vials.repeat("+09.5", 20) + "+05.0+05.0");
        Vials.hold(reading, record);
        Waits.until(reading::isFinishing);
        Activity offline = Vials.next();
        assertEquals(NoNetReportActivity.class, offline.getClass());
        assertTrue(offline.getIntent().getBooleanExtra("isWarning", false));
        assertEquals("此疫苗需要进一步验证，网络恢复后将自动上传，请等待厂家复核", text(offline, R.id.vndetail_tv_typemsg));
        assertEquals("芯片编号 " + Vials.OK_7218, text(offline, R.id.vndetail_tv_vncode));
        // One reading waits in the reconnect table, the chip number is listed under noNetChipList,
        // and the raw record is kept under CHIP_MODEL_LIST_1 for the resend.
        assertEquals(1, NetReConnectDaoOpe.queryAll(app).size());
        assertEquals("[\"" + Vials.OK_7218 + "\"]", SPUtils.get("noNetChipList", ""));
        List<ChipModel> kept = (List<ChipModel>) SPUtils.get("CHIP_MODEL_LIST_1", new ArrayList<ChipModel>());
        assertEquals(record, kept.get(0).getTextRecord());

        // the same chip again, still offline
        offline.findViewById(R.id.next_btn_report).performClick();
        reading = (ReadingActivity) Vials.next();
        ShadowToast.reset();
        Vials.hold(reading, record);
        Waits.until(() -> !Vials.toast().isEmpty());
        // With the server still down, the same chip is refused and the reconnect table still holds
        // a single reading.
        assertEquals("标签重复使用", Vials.toast());
        assertEquals(1, NetReConnectDaoOpe.queryAll(app).size());

        // Restarting on the saved port lets the app's requests reach the server again.
        api = ApiStandIn.start(port);
        network(true);
        // The resend starts the report screen with no user action, so the test waits for a started
        // activity.
        Waits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity report = Vials.next();
        assertEquals(VnReportDetailForNctActivity.class, report.getClass());
        // Status 4 is the same review outcome the offline screen flagged with isWarning.
        assertEquals(4, report.getIntent().getIntExtra("status", 0));
        assertEquals(0, NetReConnectDaoOpe.queryAll(app).size());
        // The resent reading is stored as the seventh report, index 6 after the six seeded ones.
        assertEquals(Vials.OK_7218, api.reports().get(6).get("chipNumber"));
        // Four seconds of virtual time let the report's check animation finish before its message
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("此疫苗需要进一步验证，请等待厂家复核", text(report, R.id.vndetail_tv_typemsg));
        assertEquals("报告编号 000007", text(report, R.id.vndetail_tv_vncode));
        // A successful resend empties both the reconnect table and noNetChipList.
        assertFalse(SPUtils.contains("noNetChipList"));
        assertEquals("退出", text(report, R.id.next_btn_report));
        report.findViewById(R.id.next_btn_report).performClick();
        assertTrue(report.isFinishing());
        assertEquals(0, NRCReportDaoOpe.queryAll(app).size());
    }
}
