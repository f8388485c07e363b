/*
 * Opens GuideActivity for role 4 with NFC on and GPS off, and checks that the enter button refuses
 * while GPS is off. It then turns GPS on and swipes past the last of the two banner pages. The
 * swipe is three synthetic touch events on the banner's ViewPager. The test expects
 * FactoryOperatorActivity to start and the GUIDE_OPERA preference to be set to 1.
 */
package com.zy.bvvm.ui.launcher.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.home.FactoryOperatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The role's guide pages, then the role's home once the guide's last page is swiped away. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void anOperatorSwipesPastTheLastPageIntoTheChipRegistrationOnceGpsIsOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS starts disabled so the enter button's refusal can be checked first.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity guide = Screens.open(GuideActivity.class, new Intent().putExtra("guideRoleId", 4));
        BGABanner banner = guide.findViewById(R.id.banner_guide_background);
        // Role 4 gets two guide pages, so page 1 is the last.
        assertEquals(2, banner.getItemCount());

        guide.findViewById(R.id.btn_guide_enter).performClick();   // the mistake: GPS is off
        assertEquals("请先打开GPS定位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guide).getNextStartedActivity());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ViewPager pager = banner.getViewPager();
        // Jumps to the last page without animation so the drag below starts there.
        pager.setCurrentItem(1, false);
        long t = SystemClock.uptimeMillis();
        // Down at x 300, move to 200, up at 20, all at y 100: a leftward drag of 280 px from the
        // last page, which must start the role's home.
        for (float[] move : new float[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 20}}) {
            // All three events share one down and event time t, with meta state 0.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) move[0], move[1], 100, 0));
        }
        assertEquals(FactoryOperatorActivity.class, Screens.next(guide).getClass());
        assertEquals(1, SPUtils.get("GUIDE_OPERA", 0));
    }
}
