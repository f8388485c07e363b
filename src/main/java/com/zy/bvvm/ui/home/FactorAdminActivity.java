/*
 * Admin home with a ViewPager of three fragments and a TabLayout of four tabs, kept in sync both
 * ways. Page swipes select tabs through TabLayoutOnPageChangeListener, and tab taps move the pager
 * in onTabSelected. The fourth tab has no page: choosing it reselects the current page's tab and
 * then asks whether to sign out. The listeners added in initView are removed in onDestroy.
 */
package com.zy.bvvm.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.hjq.base.BaseFragmentAdapter;
import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.common.MyLazyFragment;
import com.zy.bvvm.ui.alarmwaring.AlarmWaringFragment;
import com.zy.bvvm.ui.login.LoginRouter;
import com.zy.bvvm.ui.report.ReportvnFragment;
import com.zy.bvvm.ui.riskwaring.RiskWaringFragment;

/**
 * 管理员首页：报告、报警、风险预警三页；底部第 4 个标签“退出”询问后回到登录。
 */
public class FactorAdminActivity extends MyActivity implements TabLayout.OnTabSelectedListener {

    /**
     * The order must match the fragments added in initData; only the first three titles have
     * pages.
     */
    private static final String[] TITLES = {"报告", "报警", "风险预警", "退出"};
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabLayout.TabLayoutOnPageChangeListener mPageListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_factor_admin;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_admin_pager);
        mTabLayout = findViewById(R.id.tl_admin_tabs);
        for (String title : TITLES) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mPageListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
        mViewPager.addOnPageChangeListener(mPageListener);
        mTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initData() {
        BaseFragmentAdapter<MyLazyFragment> adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(ReportvnFragment.newInstance());
        adapter.addFragment(AlarmWaringFragment.newInstance());
        adapter.addFragment(RiskWaringFragment.newInstance());
        mViewPager.setAdapter(adapter);
        // Keeps all three pages alive, so switching tabs never recreates them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0 to 2 map directly to pages; position 3 is the sign-out tab.
        if (tab.getPosition() < 3) {
            mViewPager.setCurrentItem(tab.getPosition());
            return;
        }
        // “退出”不是页面：标签回到当前页，再询问
        mTabLayout.getTabAt(mViewPager.getCurrentItem()).select();
        LoginRouter.confirmSignOut(this);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        mViewPager.removeOnPageChangeListener(mPageListener);
        mTabLayout.removeOnTabSelectedListener(this);
        super.onDestroy();
    }
}
