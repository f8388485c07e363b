// Stand-in for the com.hjq.base library: a plain Dialog whose added show/cancel/dismiss listeners all fire.
package com.hjq.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends android.app.Dialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /** Window animation styles for setAnimStyle. */
    public interface AnimStyle {
        int SCALE = android.R.style.Animation_Dialog;
        int BOTTOM = android.R.style.Animation_InputMethod;
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(OnShowListener l) {
        mShowListeners.add(l);
    }

    public void addOnCancelListener(OnCancelListener l) {
        mCancelListeners.add(l);
    }

    public void addOnDismissListener(OnDismissListener l) {
        mDismissListeners.add(l);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (OnShowListener l : new ArrayList<>(mShowListeners)) l.onShow(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener l : new ArrayList<>(mCancelListeners)) l.onCancel(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener l : new ArrayList<>(mDismissListeners)) l.onDismiss(this);
    }
}
