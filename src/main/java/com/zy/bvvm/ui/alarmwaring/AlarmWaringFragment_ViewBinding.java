/*
 * Finds the fragment's RecyclerView and refresh layout in the given root view and assigns them to
 * its bound fields, and clears those fields again on unbind.
 */
package com.zy.bvvm.ui.alarmwaring;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.zy.bvvm.R;

public class AlarmWaringFragment_ViewBinding implements Unbinder {
  private AlarmWaringFragment target;

  public AlarmWaringFragment_ViewBinding(AlarmWaringFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // quoted field in the error.
    target.alarmRv = Utils.findRequiredViewAsType(source, R.id.alarm_rv, "field 'alarmRv'", RecyclerView.class);
    target.alarmEasylayout = Utils.findRequiredViewAsType(source, R.id.alarm_easylayout, "field 'alarmEasylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlarmWaringFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmRv = null;
    target.alarmEasylayout = null;
  }
}
