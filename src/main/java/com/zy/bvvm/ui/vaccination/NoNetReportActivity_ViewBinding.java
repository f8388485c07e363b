/*
 * Looks up the views of a NoNetReportActivity layout by resource id, stores them in the activity's
 * fields and sends clicks on three of them to the activity's onViewClicked. The constructor does
 * every lookup at once, so the layout must already be set on the activity. If a required id is
 * absent, or its view has another type, Butter Knife throws and binding stops. The three click
 * views are kept here only so unbind can remove their listeners; unbind then clears the activity's
 * fields and those references, and may run only once per binding.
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

public class NoNetReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private NoNetReportActivity target;

    /**
     * Views that carry click listeners, held so unbind can detach the listeners; the activity has
     * no field for them.
     */
    private View nextBtnReportView;
    private View vndetailBtMagnifierView;
    private View btnDownloadBitmapView;

    public NoNetReportActivity_ViewBinding(NoNetReportActivity target) {
        // Searches the whole window from its decor view, so this works only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public NoNetReportActivity_ViewBinding(final NoNetReportActivity target, View source) {
        this.target = target;

        target.tv_left_01 = Utils.findRequiredViewAsType(source, R.id.tv_left_01, "field 'tv_left_01'", TextView.class);
        target.tv_left_02 = Utils.findRequiredViewAsType(source, R.id.tv_left_02, "field 'tv_left_02'", TextView.class);
        target.tv_left_03 = Utils.findRequiredViewAsType(source, R.id.tv_left_03, "field 'tv_left_03'", TextView.class);
        target.tv_left_04 = Utils.findRequiredViewAsType(source, R.id.tv_left_04, "field 'tv_left_04'", TextView.class);
        target.tv_right_01 = Utils.findRequiredViewAsType(source, R.id.tv_right_01, "field 'tv_right_01'", TextView.class);
        // The field named tv_right_02 is bound as a RelativeLayout, not a TextView, so the layout
        // must hold a RelativeLayout or a subclass with this id.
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

        // Field and id names do not match one to one here: the field vndetailTvTitle gets
        // vndetail_tv_tt, and vndetailTvtt gets vndetail_tv_title.
        target.vndetailTvTitle = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_tt, "field 'vndetailTvTitle'", TextView.class);
        target.vndetailTvtt = Utils.findRequiredViewAsType(source, R.id.vndetail_tv_title, "field 'vndetailTvtt'", TextView.class);
        target.layout_result = Utils.findRequiredViewAsType(source, R.id.rl_layout_result, "field 'layout_result'", RelativeLayout.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        View view;
        // The description string goes into Butter Knife's error message if the id is missing; the
        // view found here is stored so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.next_btn_report, "method 'onViewClicked'");
        this.nextBtnReportView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding them. All three
        // buttons call the same onViewClicked, so the activity tells them apart by the view passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vndetail_bt_magnifier, "method 'onViewClicked'");
        this.vndetailBtMagnifierView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download_bitmap, "method 'onViewClicked'");
        this.btnDownloadBitmapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoNetReportActivity target = this.target;
        // A second unbind fails here instead of dereferencing null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other steps, so the binding stops holding the activity even if a
        // later step throws.
        this.target = null;

        // Nulling the fields lets the activity drop its view references once it is torn down.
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
        target.layout_result = null;
        target.rlAll = null;

        // Each listener is an inner object that holds the activity, so removing it keeps the views
        // from referencing the activity.
        this.nextBtnReportView.setOnClickListener(null);
        this.nextBtnReportView = null;
        this.vndetailBtMagnifierView.setOnClickListener(null);
        this.vndetailBtMagnifierView = null;
        this.btnDownloadBitmapView.setOnClickListener(null);
        this.btnDownloadBitmapView = null;
    }
}
