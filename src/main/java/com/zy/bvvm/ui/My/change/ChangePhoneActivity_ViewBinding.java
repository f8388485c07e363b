/*
 * Connects ChangePhoneActivity to its layout. The constructor looks up the two EditText fields,
 * the CountdownView and the Button by id and assigns them to the activity. It also routes clicks
 * on the countdown and the button to onViewClicked through debouncing listeners. unbind reverses
 * that work by nulling the activity fields and removing both listeners, and it may run only once
 * per binding.
 */
package com.zy.bvvm.ui.My.change;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.CountdownView;
import com.zy.bvvm.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View cvPasswordForgetCountdownView;

  private View forgetBtnLoginView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when an id is absent from the layout; the quoted text names the
    // field or method for that error.
    target.forgetEtPhone = Utils.findRequiredViewAsType(source, R.id.forget_et_phone, "field 'forgetEtPhone'", EditText.class);
    target.informationEtCode = Utils.findRequiredViewAsType(source, R.id.information_et_code, "field 'informationEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'cvPasswordForgetCountdown' and method 'onViewClicked'");
    target.cvPasswordForgetCountdown = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'cvPasswordForgetCountdown'", CountdownView.class);
    // Kept so unbind can detach the listener without looking the view up again.
    cvPasswordForgetCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_btn_login, "field 'forgetBtnLogin' and method 'onViewClicked'");
    target.forgetBtnLogin = Utils.castView(view, R.id.forget_btn_login, "field 'forgetBtnLogin'", Button.class);
    forgetBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // target doubles as the bound flag: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetEtPhone = null;
    target.informationEtCode = null;
    target.cvPasswordForgetCountdown = null;
    target.forgetBtnLogin = null;

    cvPasswordForgetCountdownView.setOnClickListener(null);
    cvPasswordForgetCountdownView = null;
    forgetBtnLoginView.setOnClickListener(null);
    forgetBtnLoginView = null;
  }
}
