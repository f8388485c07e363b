// Stand-in for the com.hjq.dialog library: a short status dialog (icon and message) that closes itself after 1 s.
package com.hjq.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;

public final class ToastDialog {

    public enum Type {
        FINISH
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private final TextView mIconView;
        private final TextView mMessageView;

        public Builder(FragmentActivity activity) {
            super(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int pad = (int) (20 * density);
            layout.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            layout.setBackground(background);
            mIconView = new TextView(activity);
            mIconView.setTextColor(Color.WHITE);
            mIconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            layout.addView(mIconView);
            mMessageView = new TextView(activity);
            mMessageView.setTextColor(Color.WHITE);
            mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            layout.addView(mMessageView);
            setContentView(layout);
        }

        public Builder setType(Type type) {
            mIconView.setText(type == Type.FINISH ? "✓" : "");
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /** Shows the dialog and closes it 1 s later unless its activity has been destroyed by then. */
        @Override
        public BaseDialog show() {
            final BaseDialog dialog = super.show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing() && !getActivity().isDestroyed()) dialog.dismiss();
                }
            }, 1000);
            return dialog;
        }
    }
}
