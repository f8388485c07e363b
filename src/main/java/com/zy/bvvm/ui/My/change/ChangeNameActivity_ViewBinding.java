/*
 * Assigns ChangeNameActivity's name and code fields, countdown view and submit button from the
 * layout by id. Clicks on the countdown view and the submit button are forwarded to onViewClicked.
 * The lookups are required, so a layout without one of these ids fails at construction. unbind
 * undoes each step and can run only once.
 */
package com.zy.bvvm.ui.My.change;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.CountdownView;
import com.zy.bvvm.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {

    private ChangeNameActivity target;

    private View cvPasswordForgetCountdownView;
    private View forgetBtnLoginView;

    /**
     * Searches from the window's decor view, which covers the whole activity layout.
     */
    public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNameActivity_ViewBinding(ChangeNameActivity target, View source) {
        this.target = target;

        target.informationEtName = Utils.findRequiredViewAsType(source, R.id.information_et_name, "field 'informationEtName'", EditText.class);
        target.informationEtCode = Utils.findRequiredViewAsType(source, R.id.information_et_code, "field 'informationEtCode'", EditText.class);
        View view;
        // Both clickable views are also stored in this class, so unbind can detach their listeners
        // after the activity fields are nulled.
        view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'cvPasswordForgetCountdown' and method 'onViewClicked'");
        target.cvPasswordForgetCountdown = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'cvPasswordForgetCountdown'", CountdownView.class);
        cvPasswordForgetCountdownView = view;
        // The debouncing listener ignores a repeated click that comes before the earlier one is
        // processed, so a double tap doesn't send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_btn_login, "field 'forgetBtnLogin' and method 'onViewClicked'");
        target.forgetBtnLogin = Utils.castView(view, R.id.forget_btn_login, "field 'forgetBtnLogin'", Button.class);
        forgetBtnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeNameActivity target = this.target;
        // Guards against a second call, which would find the view fields already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.informationEtName = null;
        target.informationEtCode = null;
        target.cvPasswordForgetCountdown = null;
        target.forgetBtnLogin = null;

        // Detaching the listeners drops their references to the activity.
        cvPasswordForgetCountdownView.setOnClickListener(null);
        cvPasswordForgetCountdownView = null;
        forgetBtnLoginView.setOnClickListener(null);
        forgetBtnLoginView = null;
    }
}
