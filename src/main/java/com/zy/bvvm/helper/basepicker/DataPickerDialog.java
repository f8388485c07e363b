/*
 * Shows a single-column NumberPicker of strings with a title and a confirm button. The Builder
 * collects the data, initial selection, title and listener, and create builds the dialog from
 * them. Confirming dismisses the dialog and passes the selected string to the listener.
 */
package com.zy.bvvm.helper.basepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zy.bvvm.R;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 单列选择对话框：标题、滚轮和确定按钮
 */
public class DataPickerDialog extends Dialog {

    private final NumberPicker mPicker;

    private DataPickerDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_data_picker);
        ((TextView) findViewById(R.id.picker_title)).setText(builder.title);
        final List<String> data = builder.data;
        mPicker = findViewById(R.id.picker_data);
        // With no data the picker is hidden, since its max value would be -1.
        if (data.isEmpty()) {
            mPicker.setVisibility(View.GONE);
        } else {
            mPicker.setMinValue(0);
            mPicker.setMaxValue(data.size() - 1);
            mPicker.setDisplayedValues(data.toArray(new String[0]));
            // Wrapping is off, so scrolling stops at the first and last item.
            mPicker.setWrapSelectorWheel(false);
            // The initial selection is clamped into range, e.g. 7 with 3 items gives 2 and -1
            // gives 0.
            mPicker.setValue(Math.max(0, Math.min(builder.selection, data.size() - 1)));
        }
        findViewById(R.id.picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Nothing is reported for an empty list or when there is no listener, though the
                // dialog still closes.
                if (builder.listener != null && !data.isEmpty()) {
                    builder.listener.onDataSelected(data.get(mPicker.getValue()));
                }
            }
        });
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue);
    }

    public static class Builder {

        private final Context context;
        private List<String> data = new ArrayList<>();
        private int selection;
        private String title;
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            // A null list is replaced by an empty one so that the constructor can call isEmpty on
            // it.
            this.data = data == null ? new ArrayList<String>() : data;
            return this;
        }

        /** 初始选中的位置 */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            return new DataPickerDialog(this);
        }
    }
}
