package ca.jalvabex.android.utils.toolbar.bang;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ca.jalvabex.android.utils.toolbar.StatusBarUtils;
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils;

/**
 * 全屏（内容延伸到状态栏/刘海区域）的工具
 */
public class NotchTools {

    private static final NotchTools FULL_SCREEN_TOOLS = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return FULL_SCREEN_TOOLS;
    }

    /**
     * 透明状态栏，内容绘制到状态栏下；view不为空时给它加上状态栏高度的顶部内边距
     *
     * @param isDarkMode 状态栏文字和图标是否为深色
     */
    public void setStatusBar(Activity activity, View view, boolean isDarkMode) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarUtils.darkMode(activity, isDarkMode);
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusHeight(window),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public int getStatusHeight(Window window) {
        return NotchStatusBarUtils.getStatusBarHeight(window.getContext());
    }

    public int getStatusHeightCompat(Context context) {
        return context == null ? 0 : NotchStatusBarUtils.getStatusBarHeight(context);
    }

    /**
     * 全屏并使用刘海区域，状态栏保持显示
     */
    public void fullScreenUseStatus(Activity activity) {
        useNotch(activity);
        setStatusBar(activity, null, false);
    }

    /**
     * 竖屏时全屏，不显示状态栏，使用刘海区域
     */
    public void fullScreenDontUseStatusForPortrait(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            useNotch(activity);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void useNotch(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }
}
