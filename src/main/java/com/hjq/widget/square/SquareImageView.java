/*
 * An AppCompatImageView whose only custom behaviour is measurement; its three constructors just
 * forward to the superclass.
 */
package com.hjq.widget.square;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 *    desc   : 正方形 ImageView
 */
public final class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each axis gets its spec from SquareDelegate using both incoming specs, so either result
        // may depend on the other dimension; the derived pair then goes through the standard
        // ImageView measurement.
        super.onMeasure(SquareDelegate.measureWidth(widthMeasureSpec, heightMeasureSpec),
                SquareDelegate.measureHeight(widthMeasureSpec, heightMeasureSpec));
    }
}
