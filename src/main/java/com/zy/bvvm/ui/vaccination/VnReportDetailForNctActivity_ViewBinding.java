/*
 * Binds VnReportDetailForNctActivity's view fields by resource id and forwards clicks from three
 * buttons to its onViewClicked method. Lookups and teardown match the doctor variant, with one
 * difference in the next-report button. That button is also stored on the activity as the Button
 * field nextbtn, and it is bound in the middle of the field lookups rather than after them. unbind
 * must be called once after construction; it nulls every bound field, including nextbtn, and
 * detaches the listeners.
 */
package com.zy.bvvm.ui.vaccination;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.bvvm.R;
import com.zy.bvvm.widget.ZoomView;

public class VnReportDetailForNctActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value here means teardown already ran.
   */
  private VnReportDetailForNctActivity target;

  private View nextBtnReportView;

  private View vndetailBtMagnifierView;

  /**
   * The three button views are cached for unbind; only the next-report one is also exposed to the
   * activity.
   */
  private View btnDownloadBitmapView;

  /**
   * The root is the decor view, so construct this after the content view is set, or the first
   * required lookup throws.
   */
  public VnReportDetailForNctActivity_ViewBinding(VnReportDetailForNctActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VnReportDetailForNctActivity_ViewBinding(final VnReportDetailForNctActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view can't be cast, and the quoted text labels the field in that error.
    target.tv_left_01 = Utils.findRequiredViewAsType(source, R.id.tv_left_01, "field 'tv_left_01'", TextView.class);
    target.tv_left_02 = Utils.findRequiredViewAsType(source, R.id.tv_left_02, "field 'tv_left_02'", TextView.class);
    target.tv_left_03 = Utils.findRequiredViewAsType(source, R.id.tv_left_03, "field 'tv_left_03'", TextView.class);
    target.tv_left_04 = Utils.findRequiredViewAsType(source, R.id.tv_left_04, "field 'tv_left_04'", TextView.class);
    target.tv_right_01 = Utils.findRequiredViewAsType(source, R.id.tv_right_01, "field 'tv_right_01'", TextView.class);
    // Despite its name, tv_right_02 is bound as a RelativeLayout, and the activity field must
    // accept one.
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
    // One lookup serves two bindings, so the error description names both the field and the
    // method, and a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.next_btn_report, "field 'nextbtn' and method 'onViewClicked'");
    // castView checks that the same view is a Button before storing it. If it is not, castView
    // throws, and the click listener below is never attached.
    target.nextbtn = Utils.castView(view, R.id.next_btn_report, "field 'nextbtn'", Button.class);
    nextBtnReportView = view;
    // This listener is attached before the remaining lookups, so a later lookup failure leaves
    // this button live but the later fields unset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This is the shared handler for all three buttons; it receives the clicked view and must
        // branch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.vndetailTvTitle = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_tt, "field 'vndetailTvTitle'", TextView.class);
    // vndetail_tv_title goes to vndetailTvtt, while vndetail_tv_tt above went to vndetailTvTitle,
    // the same crosswise pairing as the doctor variant.
    target.vndetailTvtt = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_title, "field 'vndetailTvtt'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.vndetail_bt_magnifier, "method 'onViewClicked'");
    vndetailBtMagnifierView = view;
    // Debounced: a click arriving before the main thread re-arms clicks is dropped, and the re-arm
    // flag is shared by every debouncing listener in the process.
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
    VnReportDetailForNctActivity target = this.target;
    // A second unbind throws here, because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    // nextbtn is nulled along with the lookup-only fields, so activity code must not use the
    // button after unbind.
    target.nextbtn = null;
    target.vndetailTvTitle = null;
    target.vndetailTvtt = null;
    target.rlAll = null;

    // Detaching the listeners breaks the path from each view, through its listener, back to
    // target.
    nextBtnReportView.setOnClickListener(null);
    nextBtnReportView = null;
    vndetailBtMagnifierView.setOnClickListener(null);
    vndetailBtMagnifierView = null;
    btnDownloadBitmapView.setOnClickListener(null);
    btnDownloadBitmapView = null;
  }
}
