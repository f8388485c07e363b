/*
 * Binds the activity's switch icon from a source view, storing it in iv_switch and giving it a
 * debounced listener that calls onViewClicked. unbind clears that field and the listener, and it
 * may run only once.
 */
package com.zy.bvvm.ui.My;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.bvvm.R;

public class VaccintaePeopleAvtivity_ViewBinding implements Unbinder {
  private VaccintaePeopleAvtivity target;

  private View switchCloseView;

  public VaccintaePeopleAvtivity_ViewBinding(VaccintaePeopleAvtivity target) {
    // Searches the whole window's decor view for the switch id.
    this(target, target.getWindow().getDecorView());
  }

  public VaccintaePeopleAvtivity_ViewBinding(final VaccintaePeopleAvtivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if iv_switch_close is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_switch_close, "field 'iv_switch' and method 'onViewClicked'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch_close, "field 'iv_switch'", ImageView.class);
    switchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaccintaePeopleAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing steps, so a second unbind throws instead of touching views that
    // were already cleared.
    this.target = null;

    target.iv_switch = null;

    switchCloseView.setOnClickListener(null);
    switchCloseView = null;
  }
}
