package ca.jalvabex.android.design.utils;

import android.content.Context;

/**
 * Density conversion for the design widgets.
 */
public class DesignApiDensityUtils {

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
