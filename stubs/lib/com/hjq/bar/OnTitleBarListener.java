// Stand-in for the com.hjq.bar TitleBar library: click callbacks of a TitleBar's three areas.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
