/*
 * Connects RiskWaringFragment's list and refresh-layout fields to views found by id under the
 * given root view. unbind clears them again and can run only once per instance.
 */
package com.zy.bvvm.ui.riskwaring;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.zy.bvvm.R;

public class RiskWaringFragment_ViewBinding implements Unbinder {
  private RiskWaringFragment target;

  public RiskWaringFragment_ViewBinding(RiskWaringFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.riskRv = Utils.findRequiredViewAsType(source, R.id.risk_rv, "field 'riskRv'", RecyclerView.class);
    target.riskEasylayout = Utils.findRequiredViewAsType(source, R.id.risk_easylayout, "field 'riskEasylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RiskWaringFragment target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riskRv = null;
    target.riskEasylayout = null;
  }
}
