/*
 * Integer constants for the three window-background modes that ThemeData carries and
 * ActivityThemeHelper switches on.
 */
package ca.jalvabex.common.base.view.theme;

public class ThemeStyle {
    /**
     *  使用主题的窗口背景
     */
    public static final int USE_WINDOW_BG = 0;
    //不使用窗口背景
    public static final int NO_WINDOW_BG = -1;
    //使用自定义的窗口背景色
    public static final int CUSTOM_WINDOW_BG = 1;
}
