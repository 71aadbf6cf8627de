package ca.jalvabex.android.design.utils;

import android.content.Context;

/**
 * Screen metrics for the design widgets.
 */
public class WindowManagerHelper {

    /**
     * Height of the display in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
