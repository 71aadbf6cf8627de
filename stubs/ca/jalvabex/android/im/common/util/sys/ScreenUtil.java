// Stand-in for the NetEase IM UIKit's ScreenUtil (not in the tree, not served): dp to px with the screen density;
// the screen's width in px.
package ca.jalvabex.android.im.common.util.sys;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }
}
