/*
 * Binds the report fragment's search box, title bar, list, refresh layout and five clickable text
 * views to fields on the fragment, then undoes that binding. The constructor looks up each view in
 * the given root view and stores it on the target. For the five clickable views it also keeps its
 * own reference and installs a click listener that forwards to the fragment's single onViewClicked
 * handler. unbind can run only once and must follow construction: it clears the fragment's fields
 * and removes those listeners.
 */
package com.zy.bvvm.ui.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.hjq.bar.TitleBar;
import com.zy.bvvm.R;

public class ReportvnFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which later checks it to reject a
     * second call.
     */
    private ReportvnFragment target;

    /**
     * Private copies of the clickable views, kept so unbind can remove their listeners after the
     * fragment's own fields are cleared.
     */
    private View tvReportGosearchView;
    private View tvVnNameView;
    private View tvVnStatusView;
    private View tvVnBegintimeView;
    private View tvVnEndtimeView;

    public ReportvnFragment_ViewBinding(final ReportvnFragment target, View source) {
        this.target = target;

        // A required lookup: if the id is absent or the view has another type, ButterKnife throws,
        // using the quoted text to name the field in the message.
        target.tvReportSearch = Utils.findRequiredViewAsType(source, R.id.tv_report_search, "field 'tvReportSearch'", EditText.class);
        View view;
        // The view is found once and then cast, so the same instance serves both as the field
        // value and as the listener target.
        view = Utils.findRequiredView(source, R.id.tv_report_gosearch, "field 'tvReportGosearch' and method 'onViewClicked'");
        target.tvReportGosearch = Utils.castView(view, R.id.tv_report_gosearch, "field 'tvReportGosearch'", TextView.class);
        tvReportGosearchView = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // so a quick double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five clickable views call the same handler, which must tell them apart by
                // the clicked view, for example by its id.
                target.onViewClicked(clicked);
            }
        });
        target.tbTestABar = Utils.findRequiredViewAsType(source, R.id.tb_test_a_bar, "field 'tbTestABar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_vn_name, "field 'tvVnName' and method 'onViewClicked'");
        target.tvVnName = Utils.castView(view, R.id.tv_vn_name, "field 'tvVnName'", TextView.class);
        tvVnNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vn_status, "field 'tvVnStatus' and method 'onViewClicked'");
        target.tvVnStatus = Utils.castView(view, R.id.tv_vn_status, "field 'tvVnStatus'", TextView.class);
        tvVnStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vn_begintime, "field 'tvVnBegintime' and method 'onViewClicked'");
        target.tvVnBegintime = Utils.castView(view, R.id.tv_vn_begintime, "field 'tvVnBegintime'", TextView.class);
        tvVnBegintimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vn_endtime, "field 'tvVnEndtime' and method 'onViewClicked'");
        target.tvVnEndtime = Utils.castView(view, R.id.tv_vn_endtime, "field 'tvVnEndtime'", TextView.class);
        tvVnEndtimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlReportvn = Utils.findRequiredViewAsType(source, R.id.rl_reportvn, "field 'rlReportvn'", RecyclerView.class);
        target.reportEasylayout = Utils.findRequiredViewAsType(source, R.id.report_easylayout, "field 'reportEasylayout'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReportvnFragment target = this.target;
        // A second unbind, or one after the target is gone, fails here rather than touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even if a later step throws, the guard above still
        // treats the binding as finished.
        this.target = null;

        target.tvReportSearch = null;
        target.tvReportGosearch = null;
        target.tbTestABar = null;
        target.tvVnName = null;
        target.tvVnStatus = null;
        target.tvVnBegintime = null;
        target.tvVnEndtime = null;
        target.rlReportvn = null;
        target.reportEasylayout = null;

        // Each listener holds the fragment through the captured final parameter, so setting it to
        // null drops that reference from the view.
        tvReportGosearchView.setOnClickListener(null);
        tvReportGosearchView = null;
        tvVnNameView.setOnClickListener(null);
        tvVnNameView = null;
        tvVnStatusView.setOnClickListener(null);
        tvVnStatusView = null;
        tvVnBegintimeView.setOnClickListener(null);
        tvVnBegintimeView = null;
        tvVnEndtimeView.setOnClickListener(null);
        tvVnEndtimeView = null;
    }
}
