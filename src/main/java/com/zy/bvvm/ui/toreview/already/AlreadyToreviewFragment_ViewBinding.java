/*
 * Binds the fragment's list and refresh-layout fields from the given root view and clears them on
 * unbind.
 */
package com.zy.bvvm.ui.toreview.already;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.zy.bvvm.R;

public class AlreadyToreviewFragment_ViewBinding implements Unbinder {
  private AlreadyToreviewFragment target;

  /**
   * Either lookup throws IllegalStateException if the id is missing or the view has the wrong
   * class.
   */
  public AlreadyToreviewFragment_ViewBinding(AlreadyToreviewFragment target, View source) {
    this.target = target;

    target.altoreRv = Utils.findRequiredViewAsType(source, R.id.altore_rv, "field 'altoreRv'", RecyclerView.class);
    target.altoreEasylayout = Utils.findRequiredViewAsType(source, R.id.altore_easylayout, "field 'altoreEasylayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlreadyToreviewFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.altoreRv = null;
    target.altoreEasylayout = null;
  }
}
