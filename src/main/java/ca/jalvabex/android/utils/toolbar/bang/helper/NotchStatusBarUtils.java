package ca.jalvabex.android.utils.toolbar.bang.helper;

import android.content.Context;

import ca.jalvabex.android.utils.toolbar.StatusBarUtils;

/**
 * 刘海屏下的状态栏高度
 */
public class NotchStatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
