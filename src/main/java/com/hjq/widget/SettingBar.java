/*
 * A horizontal row built in code rather than inflated: a left label takes all spare width and a
 * right label is sized to its text. Both labels are filled from the SettingBar XML attributes when
 * the view is created, and a string resource stands in for a missing right text. Height and
 * padding are converted from dp with the display density, and text sizes are set in sp.
 */
package com.hjq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zy.bvvm.R;

/**
 *    desc   : 设置栏：左边文字，右边文字或箭头（XML 属性 leftText、rightText）
 */
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // At density 2.0 the minimum height is 100 px; the int cast drops any fraction.
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        // At density 1.5 this is 22.5, truncated to 22 px on the left and right, with no vertical
        // padding.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);

        mLeftView = new TextView(context);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setTextColor(ContextCompat.getColor(context, R.color.widget_text));
        // Width 0 with weight 1 makes the left label fill whatever the right label leaves, which
        // pushes the right label to the end.
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightView = new TextView(context);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setTextColor(ContextCompat.getColor(context, R.color.widget_text_hint));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(array.getString(R.styleable.SettingBar_leftText));
        String right = array.getString(R.styleable.SettingBar_rightText);
        mRightView.setText(right != null ? right : context.getString(R.string.widget_setting_arrow));
        // Returns the TypedArray to the system once both strings are read; it must not be used
        // after this.
        array.recycle();
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    /** 左边文字，从不为 null */
    public CharSequence getLeftText() {
        return mLeftView.getText();
    }
}
