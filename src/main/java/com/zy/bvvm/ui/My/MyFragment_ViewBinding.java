/*
 * Connects MyFragment to the views inside a given source view. Six views are stored in the
 * fragment's fields. Ten views in all get debounced listeners, and every one forwards to the same
 * onViewClicked, which branches on the view id. Each clickable view is also kept here, so unbind
 * can remove its listener after the fragment's fields are nulled. The binding must be made before
 * the fragment uses those fields, and unbind may run only once.
 */
package com.zy.bvvm.ui.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.SettingBar;
import com.zy.bvvm.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first so that a repeated call fails.
   */
  private MyFragment target;

  /**
   * One field per clickable view, held only so unbind can detach its listener.
   */
  private View imgHeadView;

  private View switchCloseView;

  private View titleReturnView;

  private View informationView;

  private View settingExplainView;

  private View settingAboutView;

  private View exitView;

  private View vaccinatePeopleView;

  private View privacyAgreement1View;

  private View privacyAgreement2View;

  /**
   * source must contain all ten clickable ids and my_tv_name; any missing one throws with its
   * quoted description.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each block finds the view, casts it when the fragment has a field for it, saves it for
    // unbind and then installs the forwarding listener.
    view = Utils.findRequiredView(source, R.id.my_img_head, "field 'myImgHead' and method 'onViewClicked'");
    target.myImgHead = Utils.castView(view, R.id.my_img_head, "field 'myImgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text has no click handling, so it is found and cast in one step and is not saved
    // for unbind.
    target.myTvName = Utils.findRequiredViewAsType(source, R.id.my_tv_name, "field 'myTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_close, "field 'iv_switch' and method 'onViewClicked'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch_close, "field 'iv_switch'", ImageView.class);
    switchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'title_return' and method 'onViewClicked'");
    target.title_return = Utils.castView(view, R.id.iv_title_return, "field 'title_return'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sb_information, "field 'my_sb_information' and method 'onViewClicked'");
    target.my_sb_information = Utils.castView(view, R.id.my_sb_information, "field 'my_sb_information'", SettingBar.class);
    informationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_explain, "field 'sb_setting_explain' and method 'onViewClicked'");
    target.sb_setting_explain = Utils.castView(view, R.id.sb_setting_explain, "field 'sb_setting_explain'", SettingBar.class);
    settingExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the rows have no field in the fragment, only a click handler, so no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.sb_setting_about, "method 'onViewClicked'");
    settingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btn_exit, "method 'onViewClicked'");
    exitView = view;
    // Debounced like the others, so rapid taps on exit open the confirm dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_vaccinate_people, "method 'onViewClicked'");
    vaccinatePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_privacy_agreement1, "method 'onViewClicked'");
    privacyAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_privacy_agreement2, "method 'onViewClicked'");
    privacyAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared through it after this.target is nulled.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six field-backed views are nulled; the click-only rows have no field to clear.
    target.myImgHead = null;
    target.myTvName = null;
    target.iv_switch = null;
    target.title_return = null;
    target.my_sb_information = null;
    target.sb_setting_explain = null;

    // Removing the listeners stops views that outlive this binding from calling onViewClicked on a
    // fragment whose fields are now null.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    switchCloseView.setOnClickListener(null);
    switchCloseView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    informationView.setOnClickListener(null);
    informationView = null;
    settingExplainView.setOnClickListener(null);
    settingExplainView = null;
    settingAboutView.setOnClickListener(null);
    settingAboutView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    vaccinatePeopleView.setOnClickListener(null);
    vaccinatePeopleView = null;
    privacyAgreement1View.setOnClickListener(null);
    privacyAgreement1View = null;
    privacyAgreement2View.setOnClickListener(null);
    privacyAgreement2View = null;
  }
}
