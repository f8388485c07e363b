// Stand-in for the com.hjq.base library: holder of the self-typed dialog Builder all dialog builders extend.
package com.hjq.base;

import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class BaseDialogFragment {

    /**
     * Builds a {@link BaseDialog}; show() creates and shows it synchronously. The content view is
     * made at once by setContentView, so subclasses may call findViewById right after it.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends BaseDialogFragment.Builder> {

        private final FragmentActivity mActivity;
        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private int mAnimStyle;
        private boolean mCancelable = true;
        private final List<BaseDialog.OnShowListener> mShowListeners = new ArrayList<>();
        private final List<BaseDialog.OnCancelListener> mCancelListeners = new ArrayList<>();
        private final List<BaseDialog.OnDismissListener> mDismissListeners = new ArrayList<>();
        private BaseDialog mDialog;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        protected FragmentActivity getActivity() {
            return mActivity;
        }

        public B setContentView(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(mActivity).inflate(id, null, false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int style) {
            mAnimStyle = style;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B addOnShowListener(BaseDialog.OnShowListener l) {
            mShowListeners.add(l);
            return (B) this;
        }

        public B addOnCancelListener(BaseDialog.OnCancelListener l) {
            mCancelListeners.add(l);
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener l) {
            mDismissListeners.add(l);
            return (B) this;
        }

        /** Finds a view inside the content view. */
        protected <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public BaseDialog create() {
            mDialog = new BaseDialog(mActivity);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            Window window = mDialog.getWindow();
            window.setGravity(mGravity);
            if (mAnimStyle != 0) window.setWindowAnimations(mAnimStyle);
            for (BaseDialog.OnShowListener l : mShowListeners) mDialog.addOnShowListener(l);
            for (BaseDialog.OnCancelListener l : mCancelListeners) mDialog.addOnCancelListener(l);
            for (BaseDialog.OnDismissListener l : mDismissListeners) mDialog.addOnDismissListener(l);
            return mDialog;
        }

        public BaseDialog show() {
            if (mDialog == null) create();
            mDialog.show();
            return mDialog;
        }

        protected BaseDialog getDialog() {
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) mDialog.dismiss();
        }
    }
}
