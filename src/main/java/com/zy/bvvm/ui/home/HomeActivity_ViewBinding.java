/*
 * Looks up the pager and navigation bar by id under a root view and stores them in the activity's
 * fields; unbind clears both fields again.
 */
package com.zy.bvvm.ui.home;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zy.bvvm.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bv_home_navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBottomNavigationView = null;
  }
}
