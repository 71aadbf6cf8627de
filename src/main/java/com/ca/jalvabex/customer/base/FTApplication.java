/*
 * The app instance and the config object are reached through static getters, so any code in the
 * process can find them without a context. onCreate puts BuildConfigCompat in place as
 * BuildConfigDelegate's hook before the first StartupManager group starts. The consent-dependent
 * group sits in a second method, guarded by a flag so that it runs at most once.
 */
package com.ca.jalvabex.customer.base;

import android.content.Context;

import ca.jalvabex.common.base.BaseApplication;

import com.ca.jalvabex.customer.alimigrate.ServerMigratingErrorHunterStartupInitializer;
import com.ca.jalvabex.customer.base.startup.async.AsyncStartupInitializers;
import com.ca.jalvabex.customer.base.startup.async.HybridWebStartupInitializer;
import com.ca.jalvabex.customer.base.startup.async.JustRouterStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.AutoSizeStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.CacheLibStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.DevToolsStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.ErrorHunterStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.IMSDKStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.LanguageStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.LibNetStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.PaymentSDKStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.PolymerizeStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.TrackerStartupInitializer;
import com.ca.jalvabex.customer.base.startup.preload.TypefaceStartupInitializer;
import com.ca.jalvabex.customer.base.startup.privacy.FacebookSDKInitializer;
import com.ca.jalvabex.customer.base.startup.privacy.JPushStartupInitializer;
import com.ca.jalvabex.customer.base.startup.privacy.MapboxSDKInitializer;
import com.ca.jalvabex.customer.base.startup.privacy.SentryBuglyStartupInitializer;
import com.ca.jalvabex.customer.base.startup.privacy.ZMaticooSDKInitializer;
import com.ca.jalvabex.datastore.BuildConfigDelegate;
import com.rousetime.android_startup.StartupManager;

/**
 * The customer app. At start it hands its build config to the modules and runs the preload and
 * background startup tasks; the tasks that collect data (push, maps, crash reports, ads, Facebook)
 * run only once the user has agreed to the privacy policy, through startupPrivacyInitializers.
 */
public class FTApplication extends BaseApplication {

    /**
     * Set in attachBaseContext, the earliest application callback, so getApp already works before
     * onCreate runs.
     */
    public static FTApplication app;

    /**
     * One object for the whole process, created with the class; its city data lives in
     * ApplicationMemory, so only the shipping address and order address id are cached in the
     * object itself.
     */
    public static FTAppConfig config = new FTAppConfig();

    /**
     * Read and written only inside the synchronized method. It is set before the tasks start, so a
     * run that stops partway is not retried.
     */
    private boolean privacyInitializersStarted;

    public static FTApplication getApp() {
        return app;
    }

    public static FTAppConfig getConfig() {
        return config;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The hook is set before any initializer runs, so modules that read build values through
        // BuildConfigDelegate during startup get this app's values.
        BuildConfigDelegate.INSTANCE.setBuildConfigHook(BuildConfigCompat.INSTANCE);
        // await keeps onCreate from returning until the startups that are declared to make the
        // main thread wait have finished.
        new StartupManager.Builder()
                .addStartup(new CacheLibStartupInitializer())
                .addStartup(new LanguageStartupInitializer())
                .addStartup(new LibNetStartupInitializer())
                .addStartup(new PolymerizeStartupInitializer())
                .addStartup(new ErrorHunterStartupInitializer())
                .addStartup(new ServerMigratingErrorHunterStartupInitializer())
                .addStartup(new DevToolsStartupInitializer())
                .addStartup(new AutoSizeStartupInitializer())
                .addStartup(new TypefaceStartupInitializer())
                .addStartup(new TrackerStartupInitializer())
                .addStartup(new IMSDKStartupInitializer())
                .addStartup(new PaymentSDKStartupInitializer())
                .addStartup(new AsyncStartupInitializers())
                .addStartup(new JustRouterStartupInitializer())
                .addStartup(new HybridWebStartupInitializer())
                .build(this)
                .start()
                .await();
    }

    /**
     * Runs the tasks that need the user's consent; the splash calls it on each agreement, the
     * tasks run once per process.
     */
    public synchronized void startupPrivacyInitializers(Context context) {
        // Every call after the first, from any thread, returns here; because the method is
        // synchronized, the check and the set happen as one step.
        if (privacyInitializersStarted) {
            return;
        }
        privacyInitializersStarted = true;
        // The caller's context is swapped for the application context, so the passed Activity is
        // not handed to the startup tasks.
        new StartupManager.Builder()
                .addStartup(new SentryBuglyStartupInitializer())
                .addStartup(new JPushStartupInitializer())
                .addStartup(new MapboxSDKInitializer())
                .addStartup(new FacebookSDKInitializer())
                .addStartup(new ZMaticooSDKInitializer())
                .build(context.getApplicationContext())
                .start()
                .await();
    }
}
