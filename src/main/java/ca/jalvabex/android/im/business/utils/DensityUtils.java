/*
 * Converts dp to pixels with the screen's density, rounding to the nearest pixel.
 */
package ca.jalvabex.android.im.business.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds half up: 10dp at density 2.75 is 27.5, which becomes
        // 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
