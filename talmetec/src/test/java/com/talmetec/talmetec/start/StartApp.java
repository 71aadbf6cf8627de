package com.talmetec.talmetec.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talmetec.backend.Backend;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.IntroActivity;
import com.talmetec.talmetec.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app under Robolectric as the launcher does (the Application the manifest names, then the splash screen,
 * whose requests the backend stand-in answers) and follows it to the next screen, writing a PNG and the visible texts
 * of each screen into target/screens/ (see the README). It asserts that a new user's intro shows its text and Start, then,
 * after Start is tapped, its buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final File SCREENS = new File(System.getProperty("screens.dir", "target/screens"));

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Screens.idle();
        shown("01-splash");
        Activity next = Screens.follow(splash);
        if (next != null) {
            shown("02-" + next.getClass().getSimpleName().replace("Activity", "").toLowerCase());
        }
        if (next instanceof IntroActivity) {
            onScreen(next, R.id.intro_text, R.id.btn_start);
            // a new user's first tap: the intro's buttons come in
            assertTrue(Screens.click(next.getString(R.string.intro_start)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            shown("03-intro-buttons");
            onScreen(next, R.id.intro_text, R.id.get_started_button, R.id.social_sign_in_button, R.id.google_sign_in_button,
                    R.id.sign_up_button, R.id.login_button, R.id.forget_login_button);
        }
    }

    private static void onScreen(Activity screen, int... ids) {
        for (int id : ids) {
            assertTrue(screen.getResources().getResourceEntryName(id) + " on screen", Screens.onScreen(screen.findViewById(id)));
        }
    }

    private static void shown(String name) throws Exception {
        Screens.save(SCREENS, name);
        System.out.println("screen " + name + ": " + Screens.texts());
    }
}
