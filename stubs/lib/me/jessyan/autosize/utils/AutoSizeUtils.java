// Stand-in for the me.jessyan AndroidAutoSize library: dp to px.
package me.jessyan.autosize.utils;

import android.content.Context;

public final class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
