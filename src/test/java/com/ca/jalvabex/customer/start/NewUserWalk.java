package com.ca.jalvabex.customer.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ca.jalvabex.customer.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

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
    Activity splash;
    Activity main;

    /** Starts the activity the launcher intent names. */
    Activity launch() throws ClassNotFoundException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = start(launcher);
        Screens.idle();
        return splash;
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
        Screens.click(app.getString(R.string.language_en));
        Screens.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, NETWORK_TIMEOUT_MILLIS);
        main = follow(splash);
        if (main == null) {
            screen.shown("03-stopped");
            return null;
        }
        Screens.idle();
        screen.shown("03-main-home");
        Screens.click(app.getString(R.string.main_tab_orders));
        screen.shown("04-main-orders");
        Screens.click(app.getString(R.string.main_tab_account));
        screen.shown("05-main-account");
        return main;
    }
}
