/*
 * Looks up the views of the activity's layout by resource id, stores each in a field of the
 * activity, and hooks the report-send button and the magnifier button to the activity's
 * onViewClicked. Construction does all the binding at once. unbind later reverses it by nulling
 * every view field and removing both click listeners, and it may run only once per binding. The
 * two button views are also kept here because unbind must still reach them after the activity's
 * own fields are cleared, and the magnifier button has no activity field at all.
 */
package com.zy.bvvm.ui.toreview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.bvvm.R;
import com.zy.bvvm.widget.ZoomView;

public class VnToreViewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VnToreViewActivity target;

  /**
   * Same view as the activity's sendBtnReport, held here so unbind can detach its listener after
   * that field is nulled.
   */
  private View sendBtnReportView;

  /**
   * Magnifier button, bound only for its click; the activity has no field for it, so this is the
   * only reference used to detach the listener.
   */
  private View vndetailBtMagnifierView;

  /**
   * Binds against the activity window's decor view, so every id below is searched for in the whole
   * window content.
   */
  public VnToreViewActivity_ViewBinding(VnToreViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field in its message, if the id is absent
   * from source or the view is not of the requested class, so a layout missing any of these views
   * fails here rather than later through a null field.
   */
  public VnToreViewActivity_ViewBinding(final VnToreViewActivity target, View source) {
    this.target = target;

    View view;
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
    target.tobigll = Utils.findRequiredViewAsType(source, R.id.tobigll, "field 'tobigll'", LinearLayout.class);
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
    // The report button is found as a plain View first, so the same object can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.send_btn_report, "field 'sendBtnReport' and method 'onViewClicked'");
    target.sendBtnReport = Utils.castView(view, R.id.send_btn_report, "field 'sendBtnReport'", Button.class);
    sendBtnReportView = view;
    // Debouncing drops further clicks that arrive before the listener re-enables itself on the
    // next posted message, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vndetailTvTitle = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_tt, "field 'vndetailTvTitle'", TextView.class);
    target.vndetailTvtt = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_title, "field 'vndetailTvtt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vndetail_bt_magnifier, "method 'onViewClicked'");
    vndetailBtMagnifierView = view;
    // Routes to the same onViewClicked as the report button, passing this button's view, so the
    // handler tells the two apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VnToreViewActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity release its views; code that touches these fields
    // after unbind sees null.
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
    target.tobigll = null;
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
    target.sendBtnReport = null;
    target.vndetailTvTitle = null;
    target.vndetailTvtt = null;

    // Removing the listeners stops the views from holding the anonymous listener objects, which
    // reference the activity.
    sendBtnReportView.setOnClickListener(null);
    sendBtnReportView = null;
    vndetailBtMagnifierView.setOnClickListener(null);
    vndetailBtMagnifierView = null;
  }
}
