/*
 * Holds theme settings built through the nested Builder. The private constructor copies each
 * builder field once and there are no setters, so an instance does not change after build. Builder
 * defaults are: not full-screen, status bar int android.R.color.white, theme window background
 * (USE_WINDOW_BG), transparent navigation bar, alpha 0, dark mode off and window background color
 * 0.
 */
package ca.jalvabex.common.base.view.theme;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 *  App统一主题数据类，所有需要修改统一主题的类都可以通过这个类封装统一的样式
 */
public class ThemeData {
    //是否全屏，如果没有设置默认有状态栏
    private boolean fullScreen;
    //状态栏背景色
    private int statusBarBgColor;
    //是否是黑暗模式
    private boolean isDarkMode;
    //用这个修改状态栏的针对全透明的透明度
    private float alpha;
    //背景色--1.由使用者指定的背景色，2.如果不指定背景色，就用windowBackground
    private int windowBackgroundColor;
    /**
     *  窗口背景样式，取值范围：
     *  {@link ThemeStyle#USE_WINDOW_BG}: 如果需要windowBackground使用主题里的
     *  {@link ThemeStyle#NO_WINDOW_BG}: 如果不需要windowBackground,就是完全透明的
     *  {@link ThemeStyle#CUSTOM_WINDOW_BG}: 如果需要使用自定义背景色，就需要使用windowBackgroundColor
     */
    private @WinBGStyle  int winBgStyle;

    /**
     * 导航栏颜色
     */
    private @ColorInt int navigationBarColor;

    public int getWinBgStyle() {
        return winBgStyle;
    }

    public int getWindowBackgroundColor() {
        return windowBackgroundColor;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getStatusBarBgColor() {
        return statusBarBgColor;
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    private ThemeData(Builder builder) {
        this.fullScreen = builder.fullScreen;
        this.statusBarBgColor = builder.statusBarBgColor;
        this.isDarkMode = builder.isDarkMode;
        this.alpha = builder.alpha;
        this.windowBackgroundColor = builder.windowBackgroundColor;
        this.winBgStyle = builder.winBgStyle;
        this.navigationBarColor = builder.navigationBarColor;
    }

    public static class Builder {
        private int windowBackgroundColor;
        private boolean fullScreen;
        private int statusBarBgColor = android.R.color.white;
        private boolean isDarkMode;
        private float alpha;
        private @WinBGStyle  int winBgStyle = ThemeStyle.USE_WINDOW_BG;
        /**
         * applyTheme never reads this value. It takes effect only if a caller passes it to
         * ActivityThemeHelper.setNavigationBarColor.
         */
        private @ColorInt int navigationBarColor = Color.TRANSPARENT;

        public Builder() {
        }

        /**
         * The parameter carries no WinBGStyle annotation, so lint does not restrict it. In
         * applyTheme any value other than NO_WINDOW_BG or CUSTOM_WINDOW_BG leaves the window
         * background untouched.
         */
        public Builder setWindowBackgroundStyle(int winBgStyle) {
            this.winBgStyle = winBgStyle;
            return this;
        }
        /**
         * applyTheme uses this only when the style is CUSTOM_WINDOW_BG.
         */
        public Builder setWindowBackgroundColor(int windowBackgroundColor) {
            this.windowBackgroundColor = windowBackgroundColor;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setStatusBarBgColor(int statusBarBgColor) {
            this.statusBarBgColor = statusBarBgColor;
            return this;
        }

        public Builder setDarkMode(boolean darkMode) {
            isDarkMode = darkMode;
            return this;
        }

        /**
         * applyTheme uses this only in full-screen mode.
         */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setNavigationBarColor(int navigationBarColor) {
            this.navigationBarColor = navigationBarColor;
            return this;
        }

        /**
         * Each build copies the builder's current primitive values. The builder can then be
         * changed and reused without affecting ThemeData objects built earlier.
         */
        public ThemeData build() {
            return new ThemeData(this);
        }
    }
}
