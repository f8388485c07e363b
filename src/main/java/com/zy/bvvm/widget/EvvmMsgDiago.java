/*
 * Builds a message dialog from the dialog_evvm_msg layout, with a title and confirm and cancel
 * buttons. The Builder inflates that layout once, keeps the three text views and is the click
 * listener of both buttons. Its setters return the Builder so calls chain. A click dismisses the
 * dialog first and then reports the pressed button to the OnListener, if one is set.
 */
package com.zy.bvvm.widget;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;
import com.zy.bvvm.R;

/**
 *    desc   : 消息对话框：标题、确定和取消；文字为空的按钮不显示
 */
public final class EvvmMsgDiago {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mConfirmView;
        private final TextView mCancelView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            View content = LayoutInflater.from(activity).inflate(R.layout.dialog_evvm_msg, null);
            setContentView(content);
            mTitleView = content.findViewById(R.id.evvm_msg_title);
            mConfirmView = content.findViewById(R.id.evvm_msg_confirm);
            mCancelView = content.findViewById(R.id.evvm_msg_cancel);
            mConfirmView.setOnClickListener(this);
            mCancelView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            return setButton(mConfirmView, text);
        }

        public Builder setCancel(CharSequence text) {
            return setButton(mCancelView, text);
        }

        /**
         * Null or empty text hides the button with GONE, and any other text shows it. The title
         * has no such rule and stays in place even when empty.
         */
        private Builder setButton(TextView view, CharSequence text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed on every click, even with no listener. Any clicked view
            // other than the confirm button counts as cancel.
            BaseDialog dialog = getDialog();
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(dialog);
            } else {
                mListener.onCancel(dialog);
            }
        }
    }

    public interface OnListener {

        /** 点击了确定 */
        void onConfirm(Dialog dialog);

        /** 点击了取消 */
        void onCancel(Dialog dialog);
    }
}
