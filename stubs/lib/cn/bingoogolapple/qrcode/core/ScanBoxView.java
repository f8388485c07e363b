// Stand-in for the cn.bingoogolapple BGAQRCode library: the scan frame over the preview with a tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Only a green outline and tip text here; the library's box also animates a scan line.
 */
public class ScanBoxView extends TextView {

    private String mTipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * density), Color.GREEN);
        setBackground(frame);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int pad = (int) (12 * density);
        setPadding(pad, pad, pad, pad);
        setText(mTipText);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        setText(tipText);
    }
}
