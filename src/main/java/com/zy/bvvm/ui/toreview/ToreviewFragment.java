/*
 * Hosts two review lists, unreviewed and reviewed, as pages of a ViewPager linked to a TabLayout
 * whose tabs take their text from titles. initView builds the pages and the tabs. Whenever this
 * fragment becomes visible to the user, setUserVisibleHint asks each child page to reload its
 * list. Both paths share the fragments list.
 */
package com.zy.bvvm.ui.toreview;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zy.bvvm.R;
import com.zy.bvvm.common.MyLazyFragment;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.toreview.already.AlreadyToreviewFragment;
import com.zy.bvvm.ui.toreview.no.NoToreviewFragment;
import com.zy.bvvm.widget.FmPagerAdapter;

import java.util.ArrayList;

/**
 * 复核
 */


public class ToreviewFragment extends MyLazyFragment<HomeActivity> {

    @BindView(R.id.torview_tablayout)
    TabLayout torviewTablayout;
    @BindView(R.id.torview_viewpager)
    ViewPager torviewViewpager;
    /**
     * Page order must match titles: index 0 is the unreviewed list and index 1 is the reviewed
     * list.
     */
    private  ArrayList<Fragment> fragments = new ArrayList<>();
    private  String[] titles={"未复核","已复核"};
    private  FmPagerAdapter pagerAdapter;


    public static ToreviewFragment newInstance() {
        return new ToreviewFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.toreview_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTabs();
    }
 //设置tabs数据
    private void initTabs(){
        fragments.add(new NoToreviewFragment());
        fragments.add(new AlreadyToreviewFragment());
        //先加后绑
        torviewTablayout.addTab(torviewTablayout.newTab());

        torviewTablayout.setupWithViewPager(torviewViewpager,false);
        pagerAdapter = new FmPagerAdapter(fragments,getChildFragmentManager());
        torviewViewpager.setAdapter(pagerAdapter);
        // getTabAt returns null beyond the last tab, so titles must not hold more entries than
        // there are tabs.
        for (int i=0;i<titles.length;i++){
            torviewTablayout.getTabAt(i).setText(titles[i]);
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
                super.setUserVisibleHint(isVisibleToUser);
                // The framework may call this before initView has filled fragments; the loop then
                // does nothing, and no child reloads.
                if (getUserVisibleHint()==true){
                    for (Fragment fragment:fragments){
                           // Children are matched by type, and each one's own load method is
                           // called every time this fragment is shown.
                           if (fragment instanceof NoToreviewFragment){
                                ((NoToreviewFragment) fragment).getNoList();
                            }else if (fragment instanceof AlreadyToreviewFragment){
                                ((AlreadyToreviewFragment)fragment).getAlreadyList();
                            }
                    }

                }


    }
}
