/*
 * Gives activities a fixed startup sequence around a ViewBinding. The content view comes from
 * initBinding, then the status bar style, initView, an optional page state and initData run in
 * that order. Subclasses choose the locale, overlay theme, state layout, default state and status
 * bar mode through overridable hooks whose defaults change nothing. Before onCreate,
 * attachBaseContext wraps the base context in a copy configured for the locale from getLocale.
 * Clicks on views registered through addClickViews reach this activity's onClick through a
 * throttling ClickProxy.
 */
package ca.jalvabex.android.im.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.statelayout.StateLayout;

import java.lang.reflect.Method;
import java.util.Locale;

public abstract class IMBaseActivity<T extends ViewBinding> extends AppCompatActivity implements IMBaseInit, IMBaseClickListener {

    private Locale mLocale;
    protected T mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setNavigationBarColor(Color.BLACK);
        // The overlay theme is applied before initBinding inflates views, so the inflated views
        // pick up its attributes; a value of 0 or below skips it.
        if (getOverlayTheme() > 0){
            setTheme(getOverlayTheme());
        }
        mViewBinding = initBinding();
        setContentView(mViewBinding.getRoot());

        initStatusBarStyle();
        initView();
        // With no state layout, the default page state is not applied at all.
        if (getStateLayout() != null){
            setPageState(getDefPageState(), null);
        }
        initData();
    }

    /**
     * set page show state.
     * @param state 0 init, 1 progress, 2 content, 3 empty, 4 error
     */
    protected void setPageState(int state, String msg) {
        if (getStateLayout() != null) {
            if (state == 0) {
                getStateLayout().showInitView(msg);

            } else if (state == 1) {
                getStateLayout().showProgressView(msg);
            } else if (state == 2) {
                getStateLayout().showContentView();
            } else if (state == 3) {
                getStateLayout().showEmptyView(msg);
            } else if (state == 4) {
                getStateLayout().showErrorView(msg);
            }
        }
    }

    @Override
    public void addClickViews(View... views) {
        for (View view : views) {
            // Each view gets its own ClickProxy with the 1000 ms default: clicks at 0 ms and 1000
            // ms reach onClick, while one at 500 ms is dropped.
            view.setOnClickListener(new ClickProxy(this));
        }
    }

    private void initStatusBarStyle() {
        boolean isLightMode = isLightStatusBar();
        setAndroidNativeLightStatusBar(isLightMode);
    }

    public void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        // True adds the light status bar flag; both branches lay the content out behind the status
        // bar.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the binding lets the destroyed view tree be collected; mViewBinding is null
        // from here on.
        mViewBinding = null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so getLocale overrides cannot rely on state set
        // up there; a null result falls back to base.
        Context context = updateResources(base, getLocale(base));
        super.attachBaseContext(context == null ? base : context);
    }

    private static Context updateResources(Context context, Locale locale) {
        if (locale == null) {
            return context;
        }
        // The configuration is copied so createConfigurationContext gets a new object rather than
        // the one held by the base resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.locale = locale;
        return fixCreateConfigurationContextNoMethod(context, configuration);
    }

    private static Context fixCreateConfigurationContextNoMethod(Context context, Configuration configuration) {
        try {
            Class<?> clazz = context.getClass();
            // getMethod throws when the method is absent, which lands in the catch and returns the
            // context unchanged.
            Method methodCreateConfigurationContext = clazz.getMethod("createConfigurationContext", Configuration.class);
            if (methodCreateConfigurationContext != null) {
                return context.createConfigurationContext(configuration);
            } else {
                Resources resources = context.getResources();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                Method methodUpdateConfiguration = resources.getClass().getMethod("updateConfiguration", Configuration.class, DisplayMetrics.class);
                if (methodUpdateConfiguration != null) {
                    resources.updateConfiguration(configuration, metrics);
                    return context;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }

    /**
     * Locale to display.
     */
    protected Locale getLocale(Context base) {
        // Null keeps the system locale, because updateResources then returns the context as is.
        return null;
    }

    /**
     * overlay theme id.
     */
    protected int getOverlayTheme() {
        return 0;
    }

    /**
     * State layout if exist.
     */
    protected StateLayout getStateLayout() {
        return null;
    }

    /**
     * get default page state.
     */
    protected int getDefPageState() {
        // 0 maps to the init view in setPageState.
        return 0;
    }

    /**
     * init binding.
     */
    protected abstract T initBinding();

    /**
     * Whether the status bar uses light mode.
     */
    protected boolean isLightStatusBar() {
        // True is passed on to setAndroidNativeLightStatusBar.
        return true;
    }

}
