// Stand-in for the com.hjq.dialog library: a date picker dialog reporting a 1-based month.
package com.hjq.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialogFragment;

public final class DateDialog {

    public interface OnListener {

        /** month is 1-based (1 = January). */
        void onSelected(Dialog dialog, int year, int month, int day);

        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final DatePicker mDatePicker;
        private final TextView mCancelView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            mTitleView = text(Gravity.CENTER, "");
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            layout.addView(mTitleView);
            mDatePicker = new DatePicker(activity);
            layout.addView(mDatePicker);
            LinearLayout buttons = new LinearLayout(activity);
            mCancelView = text(Gravity.CENTER, "取消");
            TextView confirmView = text(Gravity.CENTER, "确定");
            mCancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            buttons.addView(mCancelView, new LinearLayout.LayoutParams(0, -2, 1));
            buttons.addView(confirmView, new LinearLayout.LayoutParams(0, -2, 1));
            layout.addView(buttons);
            setContentView(layout);
        }

        private TextView text(int gravity, CharSequence text) {
            TextView view = new TextView(getActivity());
            int pad = (int) (12 * getActivity().getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(gravity);
            view.setTextColor(Color.BLACK);
            view.setText(text);
            return view;
        }

        public Builder setTitle(CharSequence title) {
            mTitleView.setText(title);
            return this;
        }

        public Builder setListener(OnListener l) {
            mListener = l;
            return this;
        }

        @Override
        public void onClick(View v) {
            Dialog dialog = getDialog();
            dismiss();
            if (mListener == null) return;
            if (v == mCancelView) {
                mListener.onCancel(dialog);
            } else {
                mListener.onSelected(dialog, mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth());
            }
        }
    }
}
