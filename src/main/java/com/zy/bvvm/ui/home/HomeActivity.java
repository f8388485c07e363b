/*
 * Hosts three fragment pages in a ViewPager kept in step with a bottom navigation bar: swiping
 * selects the matching menu item, and tapping the first two items moves the pager. The third item
 * never changes pages; it shows a confirmation dialog whose confirm starts LoginActivity. A pager
 * extra on the launch intent picks the starting page and also switches back handling from
 * double-press exit to a plain finish. Key presses reach the visible fragment before the activity.
 */
package com.zy.bvvm.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.BindView;

import com.hjq.base.BaseFragmentAdapter;
import com.tianma.netdetector.lib.NetStateChangeReceiver;
import com.zy.bvvm.R;
import com.zy.bvvm.common.MyLazyFragment;
import com.zy.bvvm.helper.ActivityStackManager;
import com.zy.bvvm.helper.DoubleClickHelper;
import com.zy.bvvm.ui.My.MyFragment;
import com.zy.bvvm.ui.bean.VnDetailBean;
import com.zy.bvvm.ui.home.uploadChip.UploadChipContract;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.toreview.ToreviewFragment;
import com.zy.bvvm.ui.vaccination.FirstFragment;
import com.zy.bvvm.widget.EvvmMsgDiago;

public class HomeActivity extends BaseGPSActivity
        implements ViewPager.OnPageChangeListener,
        UploadChipContract.View,BottomNavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;

    /**
     * Holds the pages in the order added in initData; that order fixes the indices 0, 1 and 2 used
     * by both selection switches below.
     */
    private BaseFragmentAdapter<MyLazyFragment> mPagerAdapter;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NetStateChangeReceiver.registerReceiver(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        mViewPager.addOnPageChangeListener(this);
        // A null tint list leaves the menu icons in their own colours instead of tinting them by
        // selection state.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(FirstFragment.newInstance());
        mPagerAdapter.addFragment(MyFragment.newInstance());
        mPagerAdapter.addFragment(ToreviewFragment.newInstance());
        mViewPager.setAdapter(mPagerAdapter);
        // With the limit equal to the page count (3), every page stays alive while moving between
        // them.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        // The launch intent is kept only when its pager extra names a page to open; without it the
        // pager stays on page 0.
        intent = getIntent().getStringExtra("pager") != null ? getIntent() : null;
        if (intent!=null) {
            // The extra must hold a decimal integer or parseInt throws; for example "2" opens the
            // third page.
            mViewPager.setCurrentItem(Integer.parseInt(intent.getStringExtra("pager")));
        }
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors the pager index into the navigation bar; indices outside 0 to 2 change nothing.
        switch (position) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.menu_home);
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.home_me);
                break;
            case 2:
                mBottomNavigationView.setSelectedItemId(R.id.home_message);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                // Smooth scrolling is used only between neighbouring pages: from page 1 the move
                // to 0 animates, from page 2 it jumps.
                mViewPager.setCurrentItem(0, mViewPager.getCurrentItem() == 1);
                return true;
            case R.id.home_me:
                // Page 1 neighbours both 0 and 2, so the move animates from either; already on 1,
                // no animation.
                mViewPager.setCurrentItem(1, mViewPager.getCurrentItem() == 0||mViewPager.getCurrentItem() == 2);
                return true;
            case R.id.home_message:
                new EvvmMsgDiago.Builder(getActivity())
                        .setTitle("您确定要退出吗？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new EvvmMsgDiago.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                startActivity(LoginActivity.class);
                                ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
                return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current fragment sees each key first; when it returns true the event is consumed and
        // default handling is skipped.
        if (mPagerAdapter.getCurrentFragment().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接口回调
     */

    @Override
    public void uploadChipSuccess(VnDetailBean bean) {

    }

    @Override
    public void uploadChipError(String mag, boolean netInline) {

    }

    @Override
    public void onBackPressed() {
        // Double-press exit applies only when no page was asked for (no launch intent kept);
        // otherwise back just closes this screen.
        if (intent==null){
            // The first press only shows the exit hint; a press DoubleClickHelper counts as the
            // second moves the task back.
            if (DoubleClickHelper.isOnDoubleClick()) {
                // 移动到后台
                moveTaskToBack(false);
                // Finishing every activity and ending the process waits 300 ms, after the task is
                // in the background.
                postDelayed(() -> {
                    // 销毁掉所有的界面
                    ActivityStackManager.getInstance().finishAllActivities();
                    // 销毁进程（请注意：调用此 API 可能导致当前 Activity onDestroy 方法无法正常回调）
                    System.exit(0);
                }, 300);
            } else {
                toast(getResources().getString(R.string.home_exit_hint));
            }
        }else{
            // Launched with a page extra, back closes this screen without the exit prompt.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the pager and navigation from this activity before the base class tears it
        // down.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }
}
