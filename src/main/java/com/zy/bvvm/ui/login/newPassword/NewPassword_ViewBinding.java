/*
 * Finds the two EditText fields and the button of NewPassword by id in a view tree and assigns
 * them to the activity. Button clicks are routed to onViewClicked through a
 * DebouncingOnClickListener. unbind() clears those fields and the click listener, and it may run
 * only once.
 */
package com.zy.bvvm.ui.login.newPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.bvvm.R;

public class NewPassword_ViewBinding implements Unbinder {
  private NewPassword target;

  private View loginButtonView;

  public NewPassword_ViewBinding(NewPassword target) {
    // The one-argument constructor binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewPassword_ViewBinding(final NewPassword target, View source) {
    this.target = target;

    View view;
    target.newPasswordEtPwd = Utils.findRequiredViewAsType(source, R.id.new_password_et_pwd, "field 'newPasswordEtPwd'", EditText.class);
    target.newPasswordEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.new_password_et_pwdAgain, "field 'newPasswordEtPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_password_btn_login, "field 'newPasswordBtnLogin' and method 'onViewClicked'");
    target.newPasswordBtnLogin = Utils.castView(view, R.id.new_password_btn_login, "field 'newPasswordBtnLogin'", Button.class);
    // Kept so that unbind can remove the click listener from the same view.
    loginButtonView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewPassword target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPasswordEtPwd = null;
    target.newPasswordEtPwdAgain = null;
    target.newPasswordBtnLogin = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
