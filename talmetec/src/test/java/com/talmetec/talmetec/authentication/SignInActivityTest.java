/*
 * Robolectric UI tests for signing in and out against the in-process Backend, plus static helpers
 * that other test classes reuse. account seeds a verified user with one saved address. openIntro
 * and openSignIn walk from the launcher to the sign-in screen, and signIn goes on to the next
 * screen and waits for the home to settle. button and messageShown search shown dialogs. Each test
 * registers its own e-mail and reads the session back from UserProfileService.
 */
package com.talmetec.talmetec.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.gson.JsonObject;
import com.talmetec.backend.Backend;
import com.talmetec.backend.BackendStore;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.IntroActivity;
import com.talmetec.talmetec.activity.SplashActivity;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.home.HomeActivity;
import com.talmetec.talmetec.home.action.HomeActionCreator;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.home.viewmodel.HomeViewModel;
import com.talmetec.talmetec.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Signing in from the intro screen with an e-mail and password, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * Every helper below needs the Backend running, so it starts before any test of the class.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** A returning customer's account: verified, with a saved address. */
    public static BackendStore.User account(String email, String password) {
        // After signUp the stored JSON is edited directly. The verified flag and service region
        // "1" are what signIn relies on to land on the home.
        BackendStore.User user = Backend.store().signUp(email, "Mei", "Chen", "4155550123", password);
        user.json.addProperty("verified", true);
        user.json.addProperty("service_region_id", "1");
        JsonObject address = new JsonObject();
        // The address id is "a" plus the user id, so tests can predict it; AddressScreensTest
        // compares against exactly this.
        address.addProperty("id", "a" + user.id);
        address.addProperty("address_1", "1 Market St");
        address.addProperty("city", "San Francisco");
        address.addProperty("state", "CA");
        address.addProperty("zip_code", "94105");
        address.addProperty("country", "US");
        address.addProperty("latitude", 37.794);
        address.addProperty("longitude", -122.395);
        // Appends to the addresses array the signed-up user already has.
        user.json.getAsJsonArray("addresses").add(address);
        return user;
    }

    /** The intro screen, as the launcher reaches it: the splash first (it loads the app config and service regions). */
    public static IntroActivity openIntro() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from the launcher intent uses the app's real entry activity and intent, not a
        // hand-built one.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the splash through its lifecycle. Screens.follow returns the activity it
        // started, and the cast expects that to be the intro.
        IntroActivity intro = (IntroActivity) Screens.follow(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        Screens.click(intro.binding.btnStart); // a new user's first tap: the sign-in buttons fade in
        // Advances the main looper clock by 700 ms so the fade-in has finished before the caller
        // taps those buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return intro;
    }

    public static SignInActivity openSignIn() throws Exception {
        IntroActivity intro = openIntro();
        Screens.click(intro.binding.loginButton);
        // Returns the activity the intro started after the login tap.
        return (SignInActivity) Screens.follow(intro);
    }

    /** The screen signing in with this account leads to (the home, for a verified user with a service region). */
    public static android.app.Activity signIn(String email, String password) throws Exception {
        SignInActivity screen = openSignIn();
        submit(screen, email, password);
        android.app.Activity next = Screens.follow(screen);
        // Only the home is waited for; any other next screen is returned as soon as it starts.
        if (next instanceof HomeActivity) { // its loading shown until the home is ready, as the user waits for it
            // Polls until the home view model reports Idle, for at most the network timeout.
            Screens.idleUntil(() -> ((HomeActivity) next).viewModel.getViewState().getValue() == HomeViewModel.HomeState.Idle.INSTANCE,
                    Screens.NETWORK_TIMEOUT_MILLIS);
        }
        return next;
    }

    /**
     * Fills both fields and taps the button, so validation runs exactly as for a user.
     */
    static void submit(SignInActivity screen, String email, String password) {
        screen.binding.inputEmail.setText(email);
        screen.binding.inputPassword.setText(password);
        Screens.click(screen.binding.btnSignin);
    }

    /**
     * The app's UserProfileService holds the signed-in token and user, and tests read the session
     * from it.
     */
    public static UserProfileService users() {
        return TalmetecApplication.getInstance().getServiceManager().getUserProfileService();
    }

    @Test
    public void signsInAndOpensHome() throws Exception {
        BackendStore.User user = account("mei@talmetec.example", "dumplings8");
        SignInActivity screen = openSignIn();

        submit(screen, "mei@talmetec.example", "dumplings8");

        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the recorded intent, so the lambda keeps it in next[0]
        // for the assertion. The wait lasts up to 15 seconds.
        assertTrue(Screens.idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null, 15_000));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The token the app saved must map to this very store user, showing the session came from
        // this sign-in.
        assertSame(user, Backend.store().userByToken(users().getAuthToken()));
        assertEquals("mei@talmetec.example", users().getUser().email);
    }

    @Test
    public void signsOutFromTheProfile() throws Exception {
        account("yan@talmetec.example", "mapotofu5");
        HomeActivity home = (HomeActivity) signIn("yan@talmetec.example", "mapotofu5"); // the home loaded, as the user waits for it
        String token = users().getAuthToken();

        // Opens the profile through the action creator rather than by tapping a tab.
        HomeActionCreator.showProfile(home);
        Screens.idle();
        Screens.click(home.findViewById(R.id.tv_logout));
        Screens.idle();
        // the home may show another dialog after the tap (its answers come in the background): find the one asking
        Button[] logOut = new Button[1];
        assertTrue(Screens.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Checks every showing dialog for a button labelled R.string.log_out; the first
                // match ends the wait.
                if (dialog.isShowing() && (logOut[0] = button(dialog.getWindow().getDecorView(), home.getString(R.string.log_out))) != null) return true;
            }
            return false;
        }, 15_000));
        // its words read on the button's own colour
        Drawable background = logOut[0].getBackground();
        // On failure the message is the drawable's string, which shows what kind of background it
        // was. The check needs a plain ColorDrawable and a contrast ratio of at least 4.5 to 1
        // between text and background.
        assertTrue(String.valueOf(background), background instanceof ColorDrawable
                && ColorUtils.calculateContrast(logOut[0].getCurrentTextColor(), ((ColorDrawable) background).getColor()) >= 4.5);
        Screens.click(logOut[0]);

        assertTrue(Screens.idleUntil(home::isFinishing, 15_000));
        assertNull(users().getAuthToken());
        assertNull(users().getUser());
        // The backend no longer accepts the old token, so sign-out reached the server and did not
        // only clear local state.
        assertNull(Backend.store().userByToken(token));
        // Signing out starts HomeActivity again.
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search for a Button whose text equals the given text. It returns the first match
     * in child order, or null.
     */
    public static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        // The loop condition tests for ViewGroup on each pass, so a leaf view returns null without
        // iterating.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        account("lee@talmetec.example", "noodles42");
        SignInActivity screen = openSignIn();

        // The password differs from the registered one in its last character.
        submit(screen, "lee@talmetec.example", "noodles43");

        // Waits for a showing dialog whose message is the server's refusal text.
        assertTrue(Screens.idleUntil(() -> messageShown("Invalid email or password"), 15_000));
        assertNull(users().getAuthToken());
        // No activity was started, so the user stays on sign-in.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void invalidEmailIsNotSent() throws Exception {
        SignInActivity screen = openSignIn();

        // Without an "@" the address fails the screen's own check.
        submit(screen, "lee.talmetec.example", "noodles42");
        Screens.idle();

        assertEquals(screen.getString(R.string.error_talmetec_invalid_email), screen.binding.inputLayoutEmail.getError());
        // The field shows the invalid-email error and no dialog appeared.
        assertNull(ShadowDialog.getLatestDialog());

        // the keyboard's Done checks it as the button does
        screen.binding.inputLayoutEmail.setError(null);
        // Sends IME_ACTION_DONE to the password field, the last field the keyboard is in.
        screen.binding.inputPassword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
        assertEquals(screen.getString(R.string.error_talmetec_invalid_email), screen.binding.inputLayoutEmail.getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * True only when the latest dialog is showing and its android.R.id.message view has exactly
     * this text. Earlier dialogs are not checked.
     */
    public static boolean messageShown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message != null && text.contentEquals(message.getText());
    }
}
