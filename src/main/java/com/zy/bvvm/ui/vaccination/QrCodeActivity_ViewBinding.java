/*
 * Binds the QrCodeActivity layout with Butter Knife: the scanner view and the torch icon go into
 * the activity's fields, and the torch icon plus two text views forward debounced clicks to
 * onViewClicked. unbind may run once; it clears those fields and detaches the three listeners.
 */
package com.zy.bvvm.ui.vaccination;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zy.bvvm.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;

    private View imgFlashlightView;
    private View tvAddbyhandView;
    private View tvSkipView;

    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        // Uses the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
        this.target = target;

        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        View view;
        // The torch icon is both a field and a click target, so it is found once. castView then
        // checks that it is an ImageView before assigning it, and a mismatched type throws.
        view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'onViewClicked'");
        target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
        this.imgFlashlightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addbyhand, "method 'onViewClicked'");
        this.tvAddbyhandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
        this.tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QrCodeActivity target = this.target;
        // The target is null after the first unbind, so a repeat call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mZXingView = null;
        target.imgFlashlight = null;

        // Detaching the listeners drops the inner objects that hold the activity, so the views no
        // longer reference it.
        this.imgFlashlightView.setOnClickListener(null);
        this.imgFlashlightView = null;
        this.tvAddbyhandView.setOnClickListener(null);
        this.tvAddbyhandView = null;
        this.tvSkipView.setOnClickListener(null);
        this.tvSkipView = null;
    }
}
