// Stand-in for XPopup (io.github.li-xiaojun:xpopup), which no registry here serves: its geometry helpers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Rect;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static boolean isInRect(float x, float y, Rect rect) {
        return rect != null && x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
