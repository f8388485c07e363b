/*
 * Looks up the version label in LauncherActivity's view tree, assigns it to tvAboutVersonCode, and
 * clears that field again on unbind.
 */
package com.zy.bvvm.ui.launcher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zy.bvvm.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView.
    target.tvAboutVersonCode = Utils.findRequiredViewAsType(source, R.id.tv_about_versonCode, "field 'tvAboutVersonCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutVersonCode = null;
  }
}
