package com.zy.bvvm.ui.launcher.launchers;

import com.zy.bvvm.Waits;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.bean.VersonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {

    private ApiStandIn api;
    /**
     * Only the success callback sets this and only the failure callback sets the next field, so
     * the wait condition in each test ends on whichever reply comes first.
     */
    private String notice;
    private String failure;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private LauncherModel model() {
        LauncherModel model = new LauncherModel();
        model.setListener(new LauncherOnListener() {
            @Override
            public void getVersonInfoSucceed(VersonBean msg) {
                notice = msg.getData();
            }

            @Override
            public void getVersonInfoFail(String msg) {
                failure = msg;
            }
        });
        return model;
    }

    @Test
    public void versionNoticeComesFromTheServer() throws Exception {
        model().getVersonInfo("2", "1.0.0");
        Waits.until(() -> notice != null || failure != null);
        assertNull(failure);
        assertFalse(notice.isEmpty());
    }

    @Test
    public void noServerGivesTheNetworkErrorText() throws Exception {
        api.stop();
        model().getVersonInfo("2", "1.0.0");
        Waits.until(() -> notice != null || failure != null);
        assertEquals("网络连接异常，请检查您的网络状态，稍后重试！", failure);
    }
}
