// Stand-in for the com.hjq.dialog library: a list of texts plus a cancel button in a dialog.
package com.hjq.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialogFragment;

import java.util.List;

public final class MenuDialog {

    public interface OnListener {

        void onSelected(Dialog dialog, int position, String text);

        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private final LinearLayout mListLayout;
        private final TextView mCancelView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            mListLayout = new LinearLayout(activity);
            mListLayout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(mListLayout);
            mCancelView = row("取消");
            mCancelView.setTextColor(Color.GRAY);
            mCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = getDialog();
                    dismiss();
                    if (mListener != null) mListener.onCancel(dialog);
                }
            });
            layout.addView(mCancelView);
            setContentView(layout);
        }

        private TextView row(CharSequence text) {
            TextView view = new TextView(getActivity());
            int pad = (int) (14 * getActivity().getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setText(text);
            return view;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        /** One row per text; tapping row i dismisses and calls onSelected(dialog, i, text). */
        public Builder setList(final List<String> data) {
            mListLayout.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                final int position = i;
                TextView view = row(data.get(i));
                view.setTextColor(Color.BLACK);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = getDialog();
                        dismiss();
                        if (mListener != null) mListener.onSelected(dialog, position, data.get(position));
                    }
                });
                mListLayout.addView(view);
            }
            return this;
        }

        public Builder setListener(OnListener l) {
            mListener = l;
            return this;
        }
    }
}
