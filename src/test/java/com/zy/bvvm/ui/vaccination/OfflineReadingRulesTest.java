package com.zy.bvvm.ui.vaccination;

import android.content.Intent;

import com.zy.bvvm.Waits;
import com.zy.bvvm.db.netteconnectdb.NetReConnectDaoOpe;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The offline reading's rules: a reading too short for a report is neither kept for the replay nor given an offline report. */
@RunWith(RobolectricTestRunner.class)
public class OfflineReadingRulesTest {

    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start();
        Vials.doctorPhone();
        Vials.fix();
    }

    @After
    public void tearDown() {
        Vials.closeAll();
        api.stop();
    }

    /**
     * Every short offline reading ends the same way: this toast, no screen started and no chip
     * stored for the replay.
     */
    private static void readOffline(ReadingActivity reading, String record) throws Exception {
        ShadowToast.reset();
        Vials.hold(reading, record);
        Waits.until(() -> !Vials.toast().isEmpty());
        assertEquals("温度记录时间不足", Vials.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SPUtils.contains("noNetChipList"));
    }

    @Test
    public void aShortReadingOfflineIsOnlyToldSo() throws Exception {
        ReadingActivity reading = Vials.open(ReadingActivity.class, new Intent());
        api.stop();
        // ASCII samples of 10 characters (36 at most): the screen marks it, the model keeps no replay
        readOffline(reading, Vials.record(Vials.FLU, Vials.repeat("+05.0", 2)));
        assertEquals(0, NetReConnectDaoOpe.queryAll(RuntimeEnvironment.getApplication()).size());
        // a 7218 chip with fewer than 6 samples: found short only when the offline report is drawn up
        readOffline(reading, Vials.record(Vials.OK_7218, Vials.repeat("+05.0", 5)));
    }
}
