/*
 * Binds four setting bars of ChangeIFMTActivity by id. It attaches one click listener to each of
 * them and one to the authentication bar. Every listener forwards to onViewClicked, which picks
 * the screen by view id. Each lookup is required, so a layout missing any of the five ids makes
 * construction fail. unbind clears the four fields, detaches all five listeners and refuses a
 * second call.
 */
package com.zy.bvvm.ui.My.change;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.SettingBar;
import com.zy.bvvm.R;

public class ChangeIFMTActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind. Being null afterward is what marks the bindings as cleared.
     */
    private ChangeIFMTActivity target;

    /**
     * Each view field keeps the same view handed to the activity, so its listener can be detached
     * later without another lookup.
     */
    private View changeSettingNameView;
    private View changeSettingPwdView;
    private View changeSettingEmailView;
    private View changeSettingPhoneView;
    private View authenticationView;

    /**
     * Searches from the decor view, so the bars are found anywhere in the window.
     */
    public ChangeIFMTActivity_ViewBinding(ChangeIFMTActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeIFMTActivity_ViewBinding(ChangeIFMTActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.change_setting_name, "field 'changeSettingName' and method 'onViewClicked'");
        target.changeSettingName = Utils.castView(view, R.id.change_setting_name, "field 'changeSettingName'", SettingBar.class);
        changeSettingNameView = view;
        // All five listeners route to the same method, and the switch there tells the bars apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_setting_pwd, "field 'changeSettingPwd' and method 'onViewClicked'");
        target.changeSettingPwd = Utils.castView(view, R.id.change_setting_pwd, "field 'changeSettingPwd'", SettingBar.class);
        changeSettingPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_setting_email, "field 'changeSettingEmail' and method 'onViewClicked'");
        target.changeSettingEmail = Utils.castView(view, R.id.change_setting_email, "field 'changeSettingEmail'", SettingBar.class);
        changeSettingEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_setting_phone, "field 'changeSettingPhone' and method 'onViewClicked'");
        target.changeSettingPhone = Utils.castView(view, R.id.change_setting_phone, "field 'changeSettingPhone'", SettingBar.class);
        changeSettingPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click method is bound, since the activity declares no field for this bar. The
        // message therefore names just the method.
        view = Utils.findRequiredView(source, R.id.sb_settin_authentication, "method 'onViewClicked'");
        authenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeIFMTActivity target = this.target;
        // Rejects a second unbind, which would otherwise fail on the nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only four fields are cleared, because the authentication bar was never assigned to the
        // activity.
        target.changeSettingName = null;
        target.changeSettingPwd = null;
        target.changeSettingEmail = null;
        target.changeSettingPhone = null;

        changeSettingNameView.setOnClickListener(null);
        changeSettingNameView = null;
        changeSettingPwdView.setOnClickListener(null);
        changeSettingPwdView = null;
        changeSettingEmailView.setOnClickListener(null);
        changeSettingEmailView = null;
        changeSettingPhoneView.setOnClickListener(null);
        changeSettingPhoneView = null;
        // Its listener still has to be detached, because the listener refers to the activity.
        authenticationView.setOnClickListener(null);
        authenticationView = null;
    }
}
