/*
 * Binds view fields of VnReportDetailForDoctorActivity to views found by resource id under a root
 * view, and routes clicks on three buttons to the activity's single onViewClicked handler. The
 * constructor does every lookup and attaches every listener up front. unbind reverses that,
 * nulling the activity's view fields and detaching the listeners. The activity must keep this
 * object and call unbind once, because a second call throws.
 */
package com.zy.bvvm.ui.vaccination;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.bvvm.R;
import com.zy.bvvm.widget.ZoomView;

public class VnReportDetailForDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private VnReportDetailForDoctorActivity target;

  /**
   * The button views are kept here rather than on the activity, because the activity has no field
   * for them but unbind still has to remove their listeners.
   */
  private View nextBtnReportView;

  private View vndetailBtMagnifierView;

  private View btnDownloadBitmapView;

  /**
   * Uses the window's decor view as the root, so it can only succeed after the activity's content
   * view is set. Before that, the first required lookup fails.
   */
  public VnReportDetailForDoctorActivity_ViewBinding(VnReportDetailForDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VnReportDetailForDoctorActivity_ViewBinding(final VnReportDetailForDoctorActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent under source or the
    // view is not of the requested class, and the quoted string names the field in that message. A
    // failure part-way leaves the earlier fields already assigned.
    target.tv_left_01 = Utils.findRequiredViewAsType(source, R.id.tv_left_01, "field 'tv_left_01'", TextView.class);
    target.tv_left_02 = Utils.findRequiredViewAsType(source, R.id.tv_left_02, "field 'tv_left_02'", TextView.class);
    target.tv_left_03 = Utils.findRequiredViewAsType(source, R.id.tv_left_03, "field 'tv_left_03'", TextView.class);
    target.tv_left_04 = Utils.findRequiredViewAsType(source, R.id.tv_left_04, "field 'tv_left_04'", TextView.class);
    target.tv_right_01 = Utils.findRequiredViewAsType(source, R.id.tv_right_01, "field 'tv_right_01'", TextView.class);
    // tv_right_02 is cast to RelativeLayout, not TextView, so the activity field must be declared
    // with a type that view fits.
    target.tv_right_02 = Utils.findRequiredViewAsType(source, R.id.tv_right_02, "field 'tv_right_02'", RelativeLayout.class);
    target.tv_right_03 = Utils.findRequiredViewAsType(source, R.id.tv_right_03, "field 'tv_right_03'", TextView.class);
    target.tv_right_04 = Utils.findRequiredViewAsType(source, R.id.tv_right_04, "field 'tv_right_04'", TextView.class);
    target.vndetailTvTypemsg = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_typemsg, "field 'vndetailTvTypemsg'", TextView.class);
    target.vndetailTvVncode = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vncode, "field 'vndetailTvVncode'", TextView.class);
    target.vndetailTvVndate = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_vndate, "field 'vndetailTvVndate'", TextView.class);
    target.vndetailTvChatImage = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_chatImage, "field 'vndetailTvChatImage'", ImageView.class);
    target.vndetailTvOthervn1 = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_othervn1, "field 'vndetailTvOthervn1'", TextView.class);
    target.vndetailTvOthervn2 = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_othervn2, "field 'vndetailTvOthervn2'", TextView.class);
    target.vndetailTvOthervn3 = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_othervn3, "field 'vndetailTvOthervn3'", TextView.class);
    target.vndetailIvTipsimg = Utils.findRequiredViewAsType(source, R.id.vndetail_iv_tipsimg, "field 'vndetailIvTipsimg'", ImageView.class);
    target.vndetailTvTips = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_tips, "field 'vndetailTvTips'", TextView.class);
    target.vndetailTvDisclaimer = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_disclaimer, "field 'vndetailTvDisclaimer'", TextView.class);
    target.myzoomview = Utils.findRequiredViewAsType(source, R.id.zv_report, "field 'myzoomview'", ZoomView.class);
    target.vndetail_tv_chatImage_title = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_chatImage_title, "field 'vndetail_tv_chatImage_title'", TextView.class);
    target.coverview = Utils.findRequiredViewAsType(source, R.id.coverview, "field 'coverview'", TextView.class);
    // Ids and field names pair crosswise here: vndetail_tv_tt fills vndetailTvTitle and
    // vndetail_tv_title fills vndetailTvtt. Go by the id when changing either.
    target.vndetailTvTitle = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_tt, "field 'vndetailTvTitle'", TextView.class);
    target.vndetailTvtt = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_title, "field 'vndetailTvtt'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    // This is a click-only binding: the view is found but stored only in this object, for unbind,
    // and not on the activity.
    view = Utils.findRequiredView(source, R.id.next_btn_report, "method 'onViewClicked'");
    nextBtnReportView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks.
    // That enabled state is shared by all such listeners, so a quick tap on another bound button
    // can be ignored as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three buttons call the same method with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vndetail_bt_magnifier, "method 'onViewClicked'");
    vndetailBtMagnifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_bitmap, "method 'onViewClicked'");
    btnDownloadBitmapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VnReportDetailForDoctorActivity target = this.target;
    // Checking before nulling makes unbind single-use: a second call finds null and throws rather
    // than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the view tree reachable after unbind.
    // Any activity code that touches these fields afterward sees null.
    target.tv_left_01 = null;
    target.tv_left_02 = null;
    target.tv_left_03 = null;
    target.tv_left_04 = null;
    target.tv_right_01 = null;
    target.tv_right_02 = null;
    target.tv_right_03 = null;
    target.tv_right_04 = null;
    target.vndetailTvTypemsg = null;
    target.vndetailTvVncode = null;
    target.vndetailTvVndate = null;
    target.vndetailTvChatImage = null;
    target.vndetailTvOthervn1 = null;
    target.vndetailTvOthervn2 = null;
    target.vndetailTvOthervn3 = null;
    target.vndetailIvTipsimg = null;
    target.vndetailTvTips = null;
    target.vndetailTvDisclaimer = null;
    target.myzoomview = null;
    target.vndetail_tv_chatImage_title = null;
    target.coverview = null;
    target.vndetailTvTitle = null;
    target.vndetailTvtt = null;
    target.rlAll = null;

    // Listeners are removed because each anonymous listener captures target, and leaving them set
    // would keep the activity reachable through the views.
    nextBtnReportView.setOnClickListener(null);
    nextBtnReportView = null;
    vndetailBtMagnifierView.setOnClickListener(null);
    vndetailBtMagnifierView = null;
    btnDownloadBitmapView.setOnClickListener(null);
    btnDownloadBitmapView = null;
  }
}
