/*
 * Supplies the Application held by FTPaymentSDK and Contexts configured for a specific locale.
 * getContext lazily builds a cached context from the SDK's configured locale on first use, and
 * updateContext rebuilds that cache for a new locale. getLocaleContext returns a fresh context
 * each time and leaves the cache untouched.
 */
package ca.jalvabex.android.payment.net.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;

import java.util.Locale;

public class ContextUtils {
    private static final int CLASS_INDEX = 0;
    private static final String FIND_CONTEXT_CLASS = "android.app.ActivityThread";
    private static final String FIND_CONTEXT_METHOD = "currentActivityThread";
    private static final String APP_METHOD = "getApplication";
    /**
     * This is shared static state. It is only written by updateContext and only read by
     * getContext.
     */
    private static Context mLanguageContext;

    public static Application getAppContext() {
        return FTPaymentSDK.INSTANCE.getApplication();
    }

    public static Context getContext() {
        // If getAppContext() is null, updateContext leaves the cache null. getContext then returns
        // null and tries again on the next call.
        if (mLanguageContext == null) {
            updateContext(FTPaymentSDK.INSTANCE.getPaymentConfig().getAppLocale());
        }
        return mLanguageContext;
    }

    public static void updateContext(Locale locale) {
        // Without an application the cache keeps its previous value and the new locale is ignored.
        if (getAppContext() != null) {

            final Configuration configuration = getAppContext()
                    .getResources()
                    .getConfiguration();
            configuration.setLocale(locale);

            mLanguageContext = getAppContext().createConfigurationContext(configuration);
        }
    }

    public static Context getLocaleContext(Locale locale) {
        // Building a new Configuration from the current one means setLocale changes only this
        // instance.
        final Configuration configuration = new Configuration(getAppContext()
                .getResources()
                .getConfiguration());
        configuration.setLocale(locale);
        return getAppContext().createConfigurationContext(configuration);
    }


}
