/*
 * Converts dp to px by the screen density. Adding 0.5 before truncating rounds the result, so 10
 * dp at density 2.75 gives 28 rather than 27.
 */
package com.jalvabex.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return dp2px(context, (float) dpValue);
    }
}
