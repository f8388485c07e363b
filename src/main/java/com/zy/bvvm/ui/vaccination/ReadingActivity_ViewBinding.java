/*
 * Binds six views of the ReadingActivity layout, among them a title bar and a progress bar, to the
 * activity's fields, and forwards debounced clicks on the again_bt view to onViewClicked. The
 * again_bt view has no field in the activity; it is held here only so unbind can remove its
 * listener. unbind may run once, and it then nulls every bound field.
 */
package com.zy.bvvm.ui.vaccination;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zy.bvvm.R;

public class ReadingActivity_ViewBinding implements Unbinder {
    private ReadingActivity target;

    private View againBtView;

    public ReadingActivity_ViewBinding(ReadingActivity target) {
        // Searches from the window's decor view, so the activity's content view must have been set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ReadingActivity_ViewBinding(final ReadingActivity target, View source) {
        this.target = target;

        target.first_background = Utils.findRequiredViewAsType(source, R.id.iv_first_background, "field 'first_background'", ImageView.class);

        // The id starts with tv_, yet the field is bound as an ImageView, so the layout must use
        // an ImageView or a subclass for this id.
        target.button_scanning = Utils.findRequiredViewAsType(source, R.id.tv_button_scanning, "field 'button_scanning'", ImageView.class);


        target.first_title = Utils.findRequiredViewAsType(source, R.id.reading_title, "field 'first_title'", TitleBar.class);

        target.read_nfc = Utils.findRequiredViewAsType(source, R.id.tv_read_nfc, "field 'read_nfc'", TextView.class);


        target.readingProgress = Utils.findRequiredViewAsType(source, R.id.reading_progress, "field 'readingProgress'", ProgressBar.class);

        target.flyphonerl = Utils.findRequiredViewAsType(source, R.id.fly_phonerl, "field 'flyphonerl'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.again_bt, "method 'onViewClicked'");
        this.againBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReadingActivity target = this.target;
        // A second call finds the target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.first_background = null;
        target.button_scanning = null;
        target.first_title = null;
        target.read_nfc = null;
        target.readingProgress = null;
        target.flyphonerl = null;

        this.againBtView.setOnClickListener(null);
        this.againBtView = null;
    }
}
