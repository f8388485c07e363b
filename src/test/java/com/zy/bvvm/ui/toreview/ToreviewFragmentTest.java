package com.zy.bvvm.ui.toreview;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor's review tabs in HomeActivity (未复核 / 已复核), page by page. */
@RunWith(RobolectricTestRunner.class)
public class ToreviewFragmentTest {

    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // Granted up front in every test, before HomeActivity opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** HomeActivity of a signed-in doctor, swiped to the review page (the bottom bar's third item signs out). */
    private static HomeActivity reviews(String doctorId) throws Exception {
        SPUtils.put("USER_ID", doctorId);
        // Role 2 opens HomeActivity as a doctor; the token is left to each test.
        SPUtils.put("USER_ROLEID", "2");
        HomeActivity home = Screens.open(HomeActivity.class, new Intent());
        ((ViewPager) home.findViewById(R.id.vp_home_pager)).setCurrentItem(2);
        // The review lists exist only once the pager has built that page.
        Waits.until(() -> home.findViewById(R.id.notore_rv) != null);
        return home;
    }

    private static void leaveAndComeBack(HomeActivity home) {
        ((ViewPager) home.findViewById(R.id.vp_home_pager)).setCurrentItem(0);
        ((ViewPager) home.findViewById(R.id.vp_home_pager)).setCurrentItem(2);
    }

    private static void selectTab(HomeActivity home, int tab) {
        TabLayout tabs = home.findViewById(R.id.torview_tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
    }

    private static int items(HomeActivity home, int list) {
        RecyclerView rv = home.findViewById(list);
        // No adapter until the first reply: counted as 0 rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void listsTheReviewsStillOpenAndTheAnsweredOnes() throws Exception {
        SPUtils.put("USER_TOKEN", "seed-doctor");
        HomeActivity home = reviews("1");
        // Review codes carry the current year as counted in GMT+8, so the expected codes are built
        // at run time and still match near the new year in another zone.
        String year = "0086010" + Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR);
        Waits.until(() -> items(home, R.id.notore_rv) == 1 && items(home, R.id.altore_rv) == 6);
        List<String> texts = Screens.texts(home);
        assertTrue(texts.indexOf(year + "000003") >= 0);
        int answered = texts.indexOf(year + "000004");
        // The reply is shown two texts after its review's code.
        assertEquals("经厂家复核，该疫苗质量合格，可以正常使用", texts.get(answered + 2));

        // The mistake: the tab asks for page 1 again, and scrolling on past the last answered review
        // before that reply loads page 2, which is empty; the late page 1 adds no rows twice.
        ShadowToast.reset();
        selectTab(home, 1);
        ((RecyclerView) home.findViewById(R.id.altore_rv)).scrollBy(0, 5000);
        Waits.until(() -> "没有更多啦".equals(ShadowToast.getTextOfLatestToast()));
        // Still six: page 2 was empty and the late page 1 did not add its rows a second time.
        assertEquals(6, items(home, R.id.altore_rv));

        // Meanwhile the factory answers the open review; going back to each tab loads its first page again.
        api.rows("reviews").get(0).put("messageModelContent", "请联系厂家质量部门进一步核实");
        selectTab(home, 0);
        Waits.until(() -> items(home, R.id.notore_rv) == 0);
        assertTrue(ShadowToast.showedToast("暂无未复核信息"));
        selectTab(home, 1);
        Waits.until(() -> items(home, R.id.altore_rv) == 7);

        // Paged on again, then another answer; leaving the review page and coming back loads page 1 again.
        ShadowToast.reset();
        ((RecyclerView) home.findViewById(R.id.altore_rv)).scrollBy(0, 5000);
        Waits.until(() -> "没有更多啦".equals(ShadowToast.getTextOfLatestToast()));
        // A copy of an answered review, making 8 answered.
        api.add("reviews", api.rows("reviews").get(1));
        leaveAndComeBack(home);
        Waits.until(() -> items(home, R.id.altore_rv) == 8);
    }

    @Test
    public void aLoadMoreCutOffByTheNetworkIsAskedForAgain() throws Exception {
        SPUtils.put("USER_TOKEN", "seed-doctor");
        for (int k = 0; k < 20; k++) {  // 21 open reviews: page 2 holds the seed's own
            api.add("reviews", api.rows("reviews").get(0));
        }
        HomeActivity home = reviews("1");
        // Page 1 holds 20 of the 21 open reviews.
        Waits.until(() -> items(home, R.id.notore_rv) == 20);
        Screens.loadMoreAfterAFailedOne(api, home.findViewById(R.id.notore_rv));
        Waits.until(() -> items(home, R.id.notore_rv) == 21);
        api.rows("reviews").get(0).put("messageModelContent", "请联系厂家质量部门进一步核实");
        leaveAndComeBack(home);  // page 1 again (20 open), not page 2 a second time
        // Answered now, the seed's own review leaves 20 open.
        Waits.until(() -> items(home, R.id.notore_rv) == 20);
    }

    @Test
    public void aDoctorWithoutReviewsIsToldSoOnBothTabs() throws Exception {
        // Doctor 8 has no reviews at all, open or answered.
        HomeActivity home = reviews("8");
        Waits.until(() -> ShadowToast.showedToast("暂无未复核信息"));
        selectTab(home, 1);
        Waits.until(() -> ShadowToast.showedToast("暂无已复核信息"));
    }
}
