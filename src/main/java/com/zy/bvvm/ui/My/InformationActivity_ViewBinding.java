/*
 * Connects InformationActivity to its layout. Each required view is found by id in a source view,
 * cast and stored on the activity. The countdown view and the button also get debounced click
 * listeners that forward to the activity's onViewClicked. unbind undoes this: it nulls the
 * activity's fields and detaches both listeners, so the views stop calling into the activity.
 */
package com.zy.bvvm.ui.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.CountdownView;
import com.zy.bvvm.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which is how a second unbind is
   * detected.
   */
  private InformationActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still reach this view after that field
   * has been nulled.
   */
  private View countdownClickView;

  private View forgetBtnClickView;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent, so a layout
    // missing any of these views fails at bind time rather than on first use.
    target.informationEtName = Utils.findRequiredViewAsType(source, R.id.information_et_name, "field 'informationEtName'", EditText.class);
    target.informationEtPhone = Utils.findRequiredViewAsType(source, R.id.information_et_phone, "field 'informationEtPhone'", TextView.class);
    // Fetched as a plain View first because it serves both as the field and as the click source;
    // castView then checks that it really is a CountdownView.
    view = Utils.findRequiredView(source, R.id.cv_information_countdown, "field 'cvInformationCountdown' and method 'onViewClicked'");
    target.cvInformationCountdown = Utils.castView(view, R.id.cv_information_countdown, "field 'cvInformationCountdown'", CountdownView.class);
    countdownClickView = view;
    // Debouncing drops extra clicks that arrive before the first one is handled, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.informationEtCode = Utils.findRequiredViewAsType(source, R.id.information_et_code, "field 'informationEtCode'", EditText.class);
    target.informationEtPwd = Utils.findRequiredViewAsType(source, R.id.information_et_pwd, "field 'informationEtPwd'", EditText.class);
    target.informationEtEmail = Utils.findRequiredViewAsType(source, R.id.information_et_email, "field 'informationEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn_login, "field 'forgetBtnLogin' and method 'onViewClicked'");
    target.forgetBtnLogin = Utils.castView(view, R.id.forget_btn_login, "field 'forgetBtnLogin'", Button.class);
    forgetBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // target was set to null by the first unbind, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationEtName = null;
    target.informationEtPhone = null;
    target.cvInformationCountdown = null;
    target.informationEtCode = null;
    target.informationEtPwd = null;
    target.informationEtEmail = null;
    target.forgetBtnLogin = null;

    countdownClickView.setOnClickListener(null);
    countdownClickView = null;
    forgetBtnClickView.setOnClickListener(null);
    forgetBtnClickView = null;
  }
}
