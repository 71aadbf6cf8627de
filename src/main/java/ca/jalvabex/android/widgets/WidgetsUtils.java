package ca.jalvabex.android.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

/**
 * 工具类
 */
public class WidgetsUtils {
    /**
     * convert dp to its equivalent px, falling back to the system metrics when context is null
     */
    public static int dp2px(Context context, float dpValue) {
        // A null context falls back to the system resources' density instead of this context's.
        if (context == null) {
            return dp2px(dpValue);
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to nearest. For example, 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * convert dp to its equivalent px
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Convert px to its equivalent sp
     */
    public static int px2Sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so the result depends on the user's font size setting as well as
        // screen density.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 获取手机高度值
     *
     * @param context
     * @return
     */
    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager != null) {
            mWindowManager.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        } else {
            return 0;
        }

    }

}
