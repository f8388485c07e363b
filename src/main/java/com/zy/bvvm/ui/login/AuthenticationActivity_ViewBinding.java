/*
 * Connects the authentication screen's view fields to views in a layout and later disconnects
 * them. The constructor looks up each view by resource id under the given root, casts it to the
 * field's type and stores it on the activity. Six of those views get a debounced click listener
 * that forwards to the activity's single onViewClicked method, and each of these six is also kept
 * in a private field. unbind clears every activity field, then uses the kept views to remove the
 * listeners; it works only once per binding.
 */
package com.zy.bvvm.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zy.bvvm.R;

/**
 * Holds the activity being bound plus the clickable views whose listeners must be detached later.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AuthenticationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity field has been
   * cleared.
   */
  private View attcEtPhoneView;

  private View attcEtLicenseView;

  private View attcEtProveView;

  private View attcBtnRegisterView;

  private View tvInformationHospitalView;

  private View tvInformationFactoryView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.attc_et_phone, "field 'attcEtPhone' and method 'onViewClicked'");
    target.attcEtPhone = Utils.castView(view, R.id.attc_et_phone, "field 'attcEtPhone'", TextView.class);
    attcEtPhoneView = view;
    // The debouncing listener ignores a click that arrives too soon after another. All six
    // listeners call the same onViewClicked, passing the clicked view so the activity can tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and need no saved reference,
    // since unbind has no listener to remove from them.
    target.attcEtName = Utils.findRequiredViewAsType(source, R.id.attc_et_name, "field 'attcEtName'", EditText.class);
    target.attcEtCode = Utils.findRequiredViewAsType(source, R.id.attc_et_code, "field 'attcEtCode'", EditText.class);
    target.attcEtEmail = Utils.findRequiredViewAsType(source, R.id.attc_et_email, "field 'attcEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.attc_et_license, "field 'attcEtLicense' and method 'onViewClicked'");
    target.attcEtLicense = Utils.castView(view, R.id.attc_et_license, "field 'attcEtLicense'", ImageView.class);
    attcEtLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attc_et_prove, "field 'attcEtProve' and method 'onViewClicked'");
    target.attcEtProve = Utils.castView(view, R.id.attc_et_prove, "field 'attcEtProve'", ImageView.class);
    attcEtProveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attc_btn_register, "field 'attcBtnRegister' and method 'onViewClicked'");
    target.attcBtnRegister = Utils.castView(view, R.id.attc_btn_register, "field 'attcBtnRegister'", Button.class);
    attcBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information_hospital, "field 'tvInformationHospital' and method 'onViewClicked'");
    target.tvInformationHospital = Utils.castView(view, R.id.tv_information_hospital, "field 'tvInformationHospital'", TextView.class);
    tvInformationHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information_factory, "field 'tvInformationFactory' and method 'onViewClicked'");
    target.tvInformationFactory = Utils.castView(view, R.id.tv_information_factory, "field 'tvInformationFactory'", TextView.class);
    tvInformationFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.attcLlLicense = Utils.findRequiredViewAsType(source, R.id.attc_ll_license, "field 'attcLlLicense'", LinearLayout.class);
    target.attcLlProve = Utils.findRequiredViewAsType(source, R.id.attc_ll_prove, "field 'attcLlProve'", LinearLayout.class);
    // The photo grid is a third-party sortable nine-photo layout, bound like any other required
    // view.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind fails here instead of hitting null saved views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the activity's fields.
    this.target = null;

    target.attcEtPhone = null;
    target.attcEtName = null;
    target.attcEtCode = null;
    target.attcEtEmail = null;
    target.attcEtLicense = null;
    target.attcEtProve = null;
    target.attcBtnRegister = null;
    target.tvInformationHospital = null;
    target.tvInformationFactory = null;
    target.attcLlLicense = null;
    target.attcLlProve = null;
    target.mPhotosSnpl = null;

    // Removing each listener breaks the view's link to the anonymous listener, which holds a
    // reference to the activity.
    attcEtPhoneView.setOnClickListener(null);
    attcEtPhoneView = null;
    attcEtLicenseView.setOnClickListener(null);
    attcEtLicenseView = null;
    attcEtProveView.setOnClickListener(null);
    attcEtProveView = null;
    attcBtnRegisterView.setOnClickListener(null);
    attcBtnRegisterView = null;
    tvInformationHospitalView.setOnClickListener(null);
    tvInformationHospitalView = null;
    tvInformationFactoryView.setOnClickListener(null);
    tvInformationFactoryView = null;
  }
}
