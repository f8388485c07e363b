/*
 * Lays out clickable text tags from left to right and wraps them onto new rows, with one gap
 * between tags and between rows. setLables creates one TextView per label, with its id stored as
 * the view's tag. Clicking a tag toggles it in the selection lists and restyles it. onMeasure and
 * onLayout apply the same wrapping rule, so the measured height matches the rows actually placed.
 */
package com.zy.bvvm.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.bvvm.R;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 自动换行的标签布局，点击标签切换选中
 */
public class LineBreakLayout extends ViewGroup implements View.OnClickListener {

    /** 已选标签和对应 id，同序；getter 返回的就是这两个列表本身 */
    private final List<String> mSelectedLables = new ArrayList<>();
    private final List<String> mSelectedIds = new ArrayList<>();
    /**
     * Gap in pixels, used both between tags in a row and between rows. dp() truncates, so 10dp at
     * density 2.625 gives 26px.
     */
    private final int mSpace;
    private final int mAccent;
    private final int mTextColor;

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = dp(10);
        mAccent = ContextCompat.getColor(context, R.color.widget_accent);
        mTextColor = ContextCompat.getColor(context, R.color.widget_text);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * @param add true 追加到已有标签之后，false 替换全部标签（同时清空选中）
     * @param ids ids.get(i) 对应 lables.get(i)
     */
    public void setLables(List<String> lables, boolean add, List<String> ids) {
        // Replacing also clears the selection, so no id of a removed tag stays selected; appending
        // keeps the earlier selections. ids needs at least as many entries as lables, or ids.get
        // throws.
        if (!add) {
            removeAllViews();
            mSelectedLables.clear();
            mSelectedIds.clear();
        }
        for (int i = 0; i < lables.size(); i++) {
            TextView view = new TextView(getContext());
            view.setText(lables.get(i));
            view.setTag(ids.get(i));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setPadding(dp(12), dp(5), dp(12), dp(5));
            view.setOnClickListener(this);
            // Every newly created tag starts in the unselected style.
            updateLable(view, false);
            addView(view);
        }
    }

    public List<String> getSelectedLables() {
        return mSelectedLables;
    }

    public List<String> getSelectedLablesid() {
        return mSelectedIds;
    }

    @Override
    public void onClick(View v) {
        TextView view = (TextView) v;
        String id = (String) view.getTag();
        // index is taken before the lists change. A tag found at 2 is removed at 2 from both
        // lists, which keeps them aligned, and index < 0 below means the tag has just been
        // selected.
        int index = mSelectedIds.indexOf(id);
        if (index >= 0) {
            mSelectedIds.remove(index);
            mSelectedLables.remove(index);
        } else {
            mSelectedIds.add(id);
            mSelectedLables.add(view.getText().toString());
        }
        updateLable(view, index < 0);
    }

    private void updateLable(TextView view, boolean selected) {
        view.setSelected(selected);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(15));
        background.setStroke(dp(1), selected ? mAccent : mTextColor);
        background.setColor(selected ? mAccent : Color.TRANSPARENT);
        view.setBackground(background);
        view.setTextColor(selected ? Color.WHITE : mTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit to wrap against, so all tags stay on one
        // row.
        boolean wrap = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A tag opens a new row only when the current row already holds one (x > 0), so a tag
            // wider than maxWidth still gets a row of its own. Example with a 10px gap, maxWidth
            // 300 and three 120px tags: x becomes 130, then 260, and then 260 + 120 > 300 wraps
            // the third tag, adding the first row's height plus 10 to height.
            if (wrap && x > 0 && x + w > maxWidth) {
                height += rowHeight + mSpace;
                x = 0;
                rowHeight = 0;
            }
            x += w + mSpace;
            // x - mSpace drops the trailing gap, so width is the span of the widest row.
            width = Math.max(width, x - mSpace);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same rule as onMeasure, but checked against the width actually given (r - l), so
            // placement can differ from measuring if the parent gave a different width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
