/*
 * Finds the Application by reflection, calling the static ActivityThread.currentActivityThread()
 * and then its getApplication(). It derives locale-specific contexts from that Application.
 * getContext lazily builds and caches one context for BusinessOptions.locale, and updateContext
 * replaces that cache. getLocaleContext builds a separate context each call without touching the
 * cache.
 */
package ca.jalvabex.android.im.common.net.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import ca.jalvabex.android.im.business.config.BusinessOptions;

import java.util.Locale;

public class ContextUtils {

    private static final String APP_METHOD = "getApplication";
    private static final String FIND_CONTEXT_METHOD = "currentActivityThread";
    private static final String FIND_CONTEXT_CLASS = "android.app.ActivityThread";
    private static final int CLASS_INDEX = 0;
    private static Context mLanguageContext;
    /**
     *
     * @return 返回全局的Application
     */
    public static Application getAppContext() {
        try {
            // Any reflection failure is printed and turns into a null return, so callers must
            // handle null.
            Class<?> activityThreadClass = Class.forName(FIND_CONTEXT_CLASS);
            Object object = activityThreadClass
                    .getMethod(FIND_CONTEXT_METHOD)
                    .invoke(null);
            Object app = activityThreadClass.getMethod(APP_METHOD).invoke(object);
            return (Application) app;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static  Context getContext(){
        if(null == mLanguageContext){
            // If the Application can't be found, the cache stays null, null is returned, and the
            // next call tries again.
            updateContext(BusinessOptions.locale);
        }
        return mLanguageContext;
    }

    public static void updateContext(Locale locale){

        if(null != ContextUtils.getAppContext()){
            Resources applicationResource = getAppContext().getResources();



            // The copy lets the locale change without affecting the Application's own resources.
            Configuration configuration = new Configuration(applicationResource.getConfiguration());

            // This changes a copy made here, not the Configuration object returned by the
            // application resources.
            configuration.setLocale(locale);

            mLanguageContext = getAppContext().createConfigurationContext(configuration);
        }


    }

    /**
     * Builds an uncached context for the given locale, for example Locale.FRENCH, leaving the
     * cached context unchanged.
     */
    public static Context getLocaleContext( Locale locale){
        Resources applicationResource = getAppContext().getResources();
        Configuration configuration = new Configuration(applicationResource.getConfiguration());
        configuration.setLocale(locale);
        return getAppContext().createConfigurationContext(configuration);

    }

}
