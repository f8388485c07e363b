/*
 * Binds the four SettingBar rows of the unit-choice screen to their fields and sends each row's
 * click to the activity's onViewClicked, which switches on the view id. unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.zy.bvvm.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.SettingBar;
import com.zy.bvvm.R;

public class CompanyChooseActivity_ViewBinding implements Unbinder {
  private CompanyChooseActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View shengView;

  private View shiView;

  private View xianView;

  private View cnameView;

  public CompanyChooseActivity_ViewBinding(CompanyChooseActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyChooseActivity_ViewBinding(final CompanyChooseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.company_sheng, "field 'companySheng' and method 'onViewClicked'");
    target.companySheng = Utils.castView(view, R.id.company_sheng, "field 'companySheng'", SettingBar.class);
    shengView = view;
    // The debounced listener drops rapid repeat clicks, so a quick double tap on a row starts at
    // most one presenter request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_shi, "field 'companyShi' and method 'onViewClicked'");
    target.companyShi = Utils.castView(view, R.id.company_shi, "field 'companyShi'", SettingBar.class);
    shiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_xian, "field 'companyXian' and method 'onViewClicked'");
    target.companyXian = Utils.castView(view, R.id.company_xian, "field 'companyXian'", SettingBar.class);
    xianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_cname, "field 'companyCname' and method 'onViewClicked'");
    target.companyCname = Utils.castView(view, R.id.company_cname, "field 'companyCname'", SettingBar.class);
    cnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyChooseActivity target = this.target;
    // A null target means unbind has already run, so the call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companySheng = null;
    target.companyShi = null;
    target.companyXian = null;
    target.companyCname = null;

    // Detaching each listener removes the row's hold on the activity through the anonymous
    // listener.
    shengView.setOnClickListener(null);
    shengView = null;
    shiView.setOnClickListener(null);
    shiView = null;
    xianView.setOnClickListener(null);
    xianView = null;
    cnameView.setOnClickListener(null);
    cnameView = null;
  }
}
