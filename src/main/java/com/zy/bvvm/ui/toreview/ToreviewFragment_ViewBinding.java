/*
 * Connects ToreviewFragment's tab layout and view pager fields to views found by id under the
 * given root view. unbind clears both fields and throws if it is called a second time.
 */
package com.zy.bvvm.ui.toreview;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zy.bvvm.R;

public class ToreviewFragment_ViewBinding implements Unbinder {
  private ToreviewFragment target;

  public ToreviewFragment_ViewBinding(ToreviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the string names the field in that message.
    target.torviewTablayout = Utils.findRequiredViewAsType(source, R.id.torview_tablayout, "field 'torviewTablayout'", TabLayout.class);
    target.torviewViewpager = Utils.findRequiredViewAsType(source, R.id.torview_viewpager, "field 'torviewViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ToreviewFragment target = this.target;
    // The target reference is cleared after this check, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.torviewTablayout = null;
    target.torviewViewpager = null;
  }
}
