/*
 * Enables a main view only while every registered text view has text. The builder collects the
 * activity, the main view and the text views. Construction attaches the helper as a text watcher
 * to each view, sets the initial state, and registers for activity lifecycle events, so that when
 * that activity is destroyed the helper removes its watchers and unregisters itself.
 */
package com.zy.bvvm.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 输入框联动：所有输入框都有内容时主按钮才可点击，界面销毁时解除监听
 */
public final class InputTextHelper implements TextWatcher, Application.ActivityLifecycleCallbacks {

    private final Activity mActivity;
    private final View mMainView;
    private final List<TextView> mViews;

    private InputTextHelper(Builder builder) {
        mActivity = builder.activity;
        mMainView = builder.main;
        mViews = builder.views;
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        // Sets the state at once, since text already present would otherwise not count until the
        // next edit.
        update();
        mActivity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /** 根据输入框内容刷新主按钮的可用状态 */
    public void update() {
        // With no text views added the loop does nothing and the main view is enabled.
        boolean enabled = true;
        for (TextView view : mViews) {
            if (TextUtils.isEmpty(view.getText())) {
                enabled = false;
                break;
            }
        }
        // A builder without setMain leaves the main view null, and then only the check runs.
        if (mMainView != null) {
            mMainView.setEnabled(enabled);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Callbacks arrive for every activity of the application, so only the owning activity
        // triggers cleanup.
        if (activity != mActivity) {
            return;
        }
        for (TextView view : mViews) {
            view.removeTextChangedListener(this);
        }
        // Unregistering lets the application drop its reference to this helper and, through it, to
        // the activity and views.
        mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    public static final class Builder {

        private final Activity activity;
        private View main;
        private final List<TextView> views = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 主按钮（通常是提交按钮） */
        public Builder setMain(View view) {
            main = view;
            return this;
        }

        public Builder addView(TextView view) {
            views.add(view);
            return this;
        }

        public InputTextHelper build() {
            return new InputTextHelper(this);
        }
    }
}
