/*
 * Application subclass that stores itself in a static field when attachBaseContext runs, so
 * getApplication returns it from then on and null before. Each non-null getResources result is
 * passed through InternationalLanguageManager, so resources follow the selected language.
 */
package ca.jalvabex.common.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import ca.jalvabex.android.international.language.InternationalLanguageManager;

public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        baseApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static Application getApplication() {
        return baseApplication;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            return InternationalLanguageManager.Companion.getInstance().updateContextResource(resources);
        }
        return resources;
    }
}
