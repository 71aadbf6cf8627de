/*
 * Converts dp values to whole pixels by multiplying by the display density and rounding; the
 * context overload falls back to system metrics when the context is null.
 */
package ca.jalvabex.android.widgets.image;

import android.content.Context;
import android.content.res.Resources;

public final class WidgetsUtils {

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 5dp at
        // density 2.75 gives 13.75 + 0.5, which becomes 14.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return dp2px(dpValue);
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
