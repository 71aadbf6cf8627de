/*
 * Applies a ThemeData to an activity's window. It first sets the window background according to
 * the style. It then sets either a colored status bar or, for full-screen, an immersive one. A
 * separate method sets the navigation bar color, and applyTheme does not read that field.
 */
package ca.jalvabex.common.base.view.theme;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.utils.toolbar.StatusBarUtils;

public class ActivityThemeHelper {

    public void applyTheme(AppCompatActivity activity, ThemeData data) {
        // A null activity or null data makes the call do nothing.
        if (data != null && activity != null) {
            //1.是否设置全屏
            boolean fullScreen = data.isFullScreen();
            int statusBarBgColor = data.getStatusBarBgColor();
            float alpha = data.getAlpha();
            boolean isDarkMode = data.isDarkMode();

            // USE_WINDOW_BG, or any other value, matches neither branch and leaves the theme's
            // background as it is.
            if (data.getWinBgStyle() == ThemeStyle.NO_WINDOW_BG) {
                //不使用窗口背景
                activity.getWindow().setBackgroundDrawable(null);
            } else if (data.getWinBgStyle() == ThemeStyle.CUSTOM_WINDOW_BG) {
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(data.getWindowBackgroundColor()));
            }

            if (!fullScreen) {
                // 设置状态栏颜色和模式的
                StatusBarUtils.setStatusBarColor(activity, statusBarBgColor, isDarkMode);
            } else {
                // Only the full-screen path passes alpha on.
                StatusBarUtils.immersive(activity, statusBarBgColor, alpha, isDarkMode);
            }
        }
    }

    /**
     * 设置导航栏颜色
     * @param activity
     * @param color
     */
    public void setNavigationBarColor(AppCompatActivity activity, @ColorInt int color) {
        if (activity == null){
            return;
        }
        activity.getWindow().setNavigationBarColor(color);
    }
}
