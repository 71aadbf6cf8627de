/*
 * Runs a compatibility step through SystemCompatibilityImpl and a theme step through
 * ActivityThemeHelper before the superclass onCreate. The theme step is fed by createThemeData().
 * After super.onCreate it creates the loading-dialog delegate used by showLoadingDialog and
 * dismissLoadingDialog. Subclasses change theme values by overriding createThemeData, and the
 * loading UI by overriding getLoadingDelegate.
 */
package ca.jalvabex.common.base.view;

import android.os.Bundle;

import androidx.annotation.ColorInt;

import ca.jalvabex.common.base.view.compatiblity.SystemCompatibility;
import ca.jalvabex.common.base.view.compatiblity.SystemCompatibilityImpl;
import ca.jalvabex.common.base.view.loading.LoadingDelegate;
import ca.jalvabex.common.base.view.loading.LoadingDialogDelegate;
import ca.jalvabex.common.base.view.theme.ActivityThemeHelper;
import ca.jalvabex.common.base.view.theme.ThemeData;

public abstract class SupportThemeActivity extends SupportAutoRefreshActivity{

    protected final ActivityThemeHelper mThemeHelper = new ActivityThemeHelper();
    protected final SystemCompatibility sCompatibility = new SystemCompatibilityImpl();
    private LoadingDelegate mLoadingDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //修复安卓已知兼容性BUG
        fixSystemCompatibility();
        //App style风格应用
        applyActivityTheme();
        // Compatibility and theme are applied before this super call. SupportBaseActivity sets its
        // content view only after this method returns, so the theme is in place before any layout
        // is inflated.
        super.onCreate(savedInstanceState);
        // The delegate is assigned before SupportBaseActivity goes on to initView and initData, so
        // those hooks can show the loading dialog.
        mLoadingDelegate = getLoadingDelegate();
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////兼容/////////////////////////////////
    ///////////////////////////////////////////////////////////////////

    /**
     * 修复安卓已知兼容性BUG
     */
    protected void fixSystemCompatibility() {
        sCompatibility.apply(this);
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////主题/////////////////////////////////
    ///////////////////////////////////////////////////////////////////

    /**
     * applyActivityTheme
     */
    protected void applyActivityTheme() {
        mThemeHelper.applyTheme(this, createThemeData());
    }

    /**
     * 提供主题相关属性操作
     */
    protected ThemeData createThemeData() {
        // The default enables dark mode and gives the status bar background as the color resource
        // android.R.color.white.
        return new ThemeData.Builder()
                .setDarkMode(true)
                .setStatusBarBgColor(android.R.color.white)
                .build();
    }

    protected void setNavigationBarColor(@ColorInt int colorResid) {
        // Takes a color value, per @ColorInt, and passes it unchanged to the theme helper.
        mThemeHelper.setNavigationBarColor(this, colorResid);
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////加载框//////////////////////////////////
    ///////////////////////////////////////////////////////////////////

    /**
     * 获取加载框代理
     */
    protected LoadingDelegate getLoadingDelegate() {
        return new LoadingDialogDelegate();
    }

    public void showLoadingDialog() {
        // Does nothing before onCreate has assigned the delegate. The dialog shown here is never
        // cancelable.
        if (mLoadingDelegate != null)
            mLoadingDelegate.showLoading(this, false);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDelegate != null) {
            mLoadingDelegate.dismissLoading();
        }
    }

}
