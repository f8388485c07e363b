/*
 * Connects the activity's @BindView fields and its click handler to views found under a root view,
 * and disconnects them in unbind. The constructor looks up each id with ButterKnife's Utils, which
 * throws if a required view is missing or has the wrong type. The magnifier button gets a listener
 * that forwards to onViewClicked; the button is kept so unbind can remove that listener. unbind
 * nulls every field, and a second call throws because target is already cleared.
 */
package com.zy.bvvm.ui.report.vndetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.bvvm.R;
import com.zy.bvvm.widget.ZoomView;

/**
 * Returned as an Unbinder, so the owner holds it and calls unbind when the views are no longer
 * needed.
 */
public class VnReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the flag that bindings were cleared.
   */
  private VnReportDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View vndetailBtMagnifierView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public VnReportDetailActivity_ViewBinding(VnReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VnReportDetailActivity_ViewBinding(VnReportDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.vndetailTvVncode = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vncode, "field 'vndetailTvVncode'", TextView.class);
    target.vndetailTvVndate = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vndate, "field 'vndetailTvVndate'", TextView.class);
    target.vndetailTvFactoryName = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_factoryName, "field 'vndetailTvFactoryName'", TextView.class);
    target.vndetailTvGmpName = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_gmpName, "field 'vndetailTvGmpName'", TextView.class);
    target.vndetailTvGmpPath = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_gmpPath, "field 'vndetailTvGmpPath'", TextView.class);
    target.vndetailTvHospitalName = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_hospitalName, "field 'vndetailTvHospitalName'", TextView.class);
    target.vndetailTvDoctorName = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_doctorName, "field 'vndetailTvDoctorName'", TextView.class);
    target.vndetailTvDoctorTelephone = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_doctorTelephone, "field 'vndetailTvDoctorTelephone'", TextView.class);
    target.vndetailTvChatImage = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_chatImage, "field 'vndetailTvChatImage'", ImageView.class);
    target.vndetailTvOthervn1 = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_othervn1, "field 'vndetailTvOthervn1'", TextView.class);
    target.vndetailTvOthervn2 = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_othervn2, "field 'vndetailTvOthervn2'", TextView.class);
    target.vndetailTvOthervn3 = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_othervn3, "field 'vndetailTvOthervn3'", TextView.class);
    target.vndetailIvTipsimg = Utils.findRequiredViewAsType(source, R.id.vndetail_iv_tipsimg, "field 'vndetailIvTipsimg'", ImageView.class);
    target.vndetailTvTips = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_tips, "field 'vndetailTvTips'", TextView.class);
    target.vndetailTvDisclaimer = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_disclaimer, "field 'vndetailTvDisclaimer'", TextView.class);
    target.myzoomview = Utils.findRequiredViewAsType(source, R.id.zv_report, "field 'myzoomview'", ZoomView.class);
    target.vndetailTvVnname = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vnname, "field 'vndetailTvVnname'", TextView.class);
    target.vndetailTvVnsex = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vnsex, "field 'vndetailTvVnsex'", TextView.class);
    target.vndetailTvVnbirthday = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vnbirthday, "field 'vndetailTvVnbirthday'", TextView.class);
    target.vndetailTvVncodeid = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vncodeid, "field 'vndetailTvVncodeid'", TextView.class);
    target.vndetailTvVnjianhuren = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vnjianhuren, "field 'vndetailTvVnjianhuren'", TextView.class);
    target.vndetailTvVnphone = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vnphone, "field 'vndetailTvVnphone'", TextView.class);
    target.vnType = Utils.findRequiredViewAsType(source, R.id.vn_type, "field 'vnType'", TextView.class);
    target.vnTips = Utils.findRequiredViewAsType(source, R.id.vn_tips, "field 'vnTips'", TextView.class);
    target.vntype = Utils.findRequiredViewAsType(source, R.id.vntype, "field 'vntype'", TextView.class);
    target.vndetailTvYmname = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_ymname, "field 'vndetailTvYmname'", TextView.class);
    target.vndetailTvVnsc = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vnsc, "field 'vndetailTvVnsc'", TextView.class);
    target.vndetailTvVncreatdate = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vncreatdate, "field 'vndetailTvVncreatdate'", TextView.class);
    target.vndetailTvVnvalid = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vnvalid, "field 'vndetailTvVnvalid'", TextView.class);
    target.llShouzhongrenyuan = Utils.findRequiredViewAsType(source, R.id.ll_shouzhongrenyuan, "field 'llShouzhongrenyuan'", LinearLayout.class);
    target.llYumiaoxiangqing = Utils.findRequiredViewAsType(source, R.id.ll_yumiaoxiangqing, "field 'llYumiaoxiangqing'", LinearLayout.class);
    // Crossed on purpose to match the activity's declarations: vndetail_tv_title goes to
    // vndetailTvtt and vndetail_tv_tt to vndetailTvTitle.
    target.vndetailTvtt = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_title, "field 'vndetailTvtt'", TextView.class);
    target.vndetailTvTitle = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_tt, "field 'vndetailTvTitle'", TextView.class);
    // Uses findRequiredView without a type, since onViewClicked needs only a View.
    vndetailBtMagnifierView = Utils.findRequiredView(source, R.id.vndetail_bt_magnifier, "method 'onViewClicked'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap calls magnifier once.
    vndetailBtMagnifierView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VnReportDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer references the activity.
    this.target = null;

    // Nulling each field releases the activity's references to the views; any use of them after
    // this throws NullPointerException.
    target.vndetailTvVncode = null;
    target.vndetailTvVndate = null;
    target.vndetailTvFactoryName = null;
    target.vndetailTvGmpName = null;
    target.vndetailTvGmpPath = null;
    target.vndetailTvHospitalName = null;
    target.vndetailTvDoctorName = null;
    target.vndetailTvDoctorTelephone = null;
    target.vndetailTvChatImage = null;
    target.vndetailTvOthervn1 = null;
    target.vndetailTvOthervn2 = null;
    target.vndetailTvOthervn3 = null;
    target.vndetailIvTipsimg = null;
    target.vndetailTvTips = null;
    target.vndetailTvDisclaimer = null;
    target.myzoomview = null;
    target.vndetailTvVnname = null;
    target.vndetailTvVnsex = null;
    target.vndetailTvVnbirthday = null;
    target.vndetailTvVncodeid = null;
    target.vndetailTvVnjianhuren = null;
    target.vndetailTvVnphone = null;
    target.vnType = null;
    target.vnTips = null;
    target.vntype = null;
    target.vndetailTvYmname = null;
    target.vndetailTvVnsc = null;
    target.vndetailTvVncreatdate = null;
    target.vndetailTvVnvalid = null;
    target.llShouzhongrenyuan = null;
    target.llYumiaoxiangqing = null;
    target.vndetailTvtt = null;
    target.vndetailTvTitle = null;

    // Removes the listener so the button no longer calls back into the activity.
    vndetailBtMagnifierView.setOnClickListener(null);
    vndetailBtMagnifierView = null;
  }
}
