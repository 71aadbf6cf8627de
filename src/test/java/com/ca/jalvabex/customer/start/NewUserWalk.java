package com.ca.jalvabex.customer.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import ca.jalvabex.android.cache.CacheManager;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.splash.view.PrivacyPolicyDelegate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The way a new user goes through the app, started as Android starts it: the Application named in
 * the manifest (Robolectric makes it), then the launcher intent's activity; consent to the privacy
 * policy, first-run language, then the main screen and its tabs. Each screen is handed to [screen]
 * as it shows.
 */
final class NewUserWalk {

    interface Screen {
        void shown(String name) throws IOException;
    }

    static final long NETWORK_TIMEOUT_MILLIS = 15_000;

    final Application app = RuntimeEnvironment.getApplication();
    /** The language the new user picks on the first-run screen. */
    int language = R.string.language_en;
    Activity splash;
    Activity main;

    NewUserWalk() throws ReflectiveOperationException {
        // Each test is a new install, but the JVM keeps the app's singletons: the privacy delegate's and the cache
        // manager's preferences would still hold an earlier test's consent and first login.
        Field cached = PrivacyPolicyDelegate.class.getDeclaredField("mSharedPreferences");
        cached.setAccessible(true);
        cached.set(PrivacyPolicyDelegate.getInstance(), null);
        Field preferences = CacheManager.class.getDeclaredField("_preferenceCacheMap");
        preferences.setAccessible(true);
        ((Map<?, ?>) preferences.get(CacheManager.INSTANCE)).clear();
    }

    /** Starts the activity the launcher intent names. */
    Activity launch() throws ClassNotFoundException {
        startWorkManager(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = start(launcher);
        Screens.idle();
        return splash;
    }

    /** WorkManager starts from its library's manifest provider on a device; here the walk starts it once. */
    static void startWorkManager(Application app) {
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
    }

    /** Follows the activity [from] started, as the system would. */
    Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launcher to the main screen's Account tab; returns the main screen. */
    Activity walk(Screen screen) throws Exception {
        // A new user who allows the location prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        screen.shown("01-privacy-policy");
        Screens.click(app.getString(R.string.dialogTitle_dialogBtn_agree));
        screen.shown("02-language");
        Screens.click(app.getString(language));
        Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, NETWORK_TIMEOUT_MILLIS);
        main = follow(splash);
        if (main == null) {
            screen.shown("03-stopped");
            return null;
        }
        Screens.idle();
        screen.shown("03-main-home");
        Screens.click(app.getString(R.string.main_tab_orders));
        settle();
        screen.shown("04-main-orders");
        Screens.click(app.getString(R.string.main_tab_account));
        settle();
        screen.shown("05-main-account");
        return main;
    }

    /** Waits, as a user does, for the loading dialog a tab shows while its data comes (a logged-in user's orders) to
     *  close: the main screen is the top window again. */
    private void settle() throws InterruptedException {
        View screen = main.getWindow().getDecorView();
        Screens.idleUntil(() -> Screens.windows().get(Screens.windows().size() - 1) == screen, NETWORK_TIMEOUT_MILLIS);
    }
}
