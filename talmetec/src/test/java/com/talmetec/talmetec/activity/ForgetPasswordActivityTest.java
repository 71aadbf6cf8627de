/*
 * Drives the forgotten-password screen end to end under Robolectric, against the test backend
 * started once for the class. sendCode creates an account, opens sign-in and taps its
 * forgot-password button. It then follows to the screen that starts, enters the e-mail and
 * requests a code. Finally it waits for the code field and dismisses the first alert. Each test
 * then either reads the issued code from the backend store or picks one that differs. It checks
 * for a completed reset, or for a screen that stays on the code step. tapAlert serves both paths
 * and tells a new alert from the previous one by identity.
 */
package com.talmetec.talmetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.talmetec.backend.Backend;
import com.talmetec.backend.BackendStore;
import com.talmetec.talmetec.authentication.SignInActivity;
import com.talmetec.talmetec.authentication.SignInActivityTest;
import com.talmetec.talmetec.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A forgotten password, from the sign-in screen: a code sent to the e-mail, checked, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once, before any test in the class, since every test needs the backend for accounts
        // and codes.
        Backend.start();
    }

    /** An account with the e-mail; opens the screen from sign-in, asks for a code and closes the "code sent" alert. */
    static ForgetPasswordActivity sendCode(String email) throws Exception {
        SignInActivityTest.account(email, "forgotten1");
        SignInActivity signIn = SignInActivityTest.openSignIn();
        Screens.click(signIn.binding.btnSigninForgetpassword);
        ForgetPasswordActivity screen = (ForgetPasswordActivity) Screens.follow(signIn);
        screen.binding.inputLayoutEmail.getEditText().setText(email);
        Screens.click(screen.binding.sendToEmailButton);
        // The code field turning visible marks a successful request; the wait gives up after 15
        // seconds and fails the assertion.
        assertTrue(Screens.idleUntil(() -> screen.binding.inputLayoutCode.getVisibility() == View.VISIBLE, 15_000));
        // With null as before, any showing alert with a visible positive button qualifies; here
        // that is the code-sent alert.
        tapAlert(null);
        return screen;
    }

    /** Waits for an alert other than [before] and taps its button; returns it. */
    static Dialog tapAlert(Dialog before) throws InterruptedException {
        assertTrue(Screens.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Identity, not equality, separates the new alert from before. Requiring a visible
            // positive button ensures the tap below has a target.
            return d != before && d instanceof AlertDialog && d.isShowing()
                    && ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE;
        }, 15_000));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.click(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        // Lets queued main-thread work from the tap run before the caller asserts.
        Screens.idle();
        return alert;
    }

    @Test
    public void resetsThePasswordWithTheCodeSent() throws Exception {
        ForgetPasswordActivity screen = sendCode("ana@talmetec.example");
        Dialog codeSent = ShadowDialog.getLatestDialog();
        // Confirms that tapAlert closed the code-sent alert, so any alert shown later must be a
        // new one.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        BackendStore store = Backend.store();
        // The code is taken straight from the backend store, so the test needs no inbox.
        screen.binding.inputLayoutCode.getEditText().setText(store.lastCode("ana@talmetec.example"));
        Screens.click(screen.binding.sendVerifyCodeButton);
        assertTrue(Screens.idleUntil(() -> screen.binding.sendNewPasswordButton.getVisibility() == View.VISIBLE, 15_000));
        screen.binding.inputLayoutNewPassword.getEditText().setText("remembered2");
        screen.binding.inputLayoutRepeatPassword.getEditText().setText("remembered2");
        Screens.click(screen.binding.sendNewPasswordButton);
        // Passing codeSent makes tapAlert wait for the reset's own alert. Otherwise it could match
        // the dismissed alert, which is still reported as latest.
        tapAlert(codeSent);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("ana@talmetec.example", shadowOf(screen).getResultIntent().getStringExtra("emailAddress"));
        // Signing in through the store with the new password shows that the change reached the
        // backend, not only the screen.
        assertNotNull(store.signIn("ana@talmetec.example", "remembered2"));
    }

    @Test
    public void aWrongCodeKeepsTheCodeStep() throws Exception {
        ForgetPasswordActivity screen = sendCode("bo@talmetec.example");
        Dialog codeSent = ShadowDialog.getLatestDialog();
        // Picks whichever of two fixed codes differs from the one issued: if the real code is 1111
        // the wrong one is 2222, otherwise it is 1111.
        String wrong = Backend.store().lastCode("bo@talmetec.example").equals("1111") ? "2222" : "1111";

        screen.binding.inputLayoutCode.getEditText().setText(wrong);
        Screens.click(screen.binding.sendVerifyCodeButton);
        tapAlert(codeSent);

        // After a rejected code, the verify button stays, the new-password button stays GONE, and
        // the activity keeps running.
        assertEquals(View.VISIBLE, screen.binding.sendVerifyCodeButton.getVisibility());
        assertEquals(View.GONE, screen.binding.sendNewPasswordButton.getVisibility());
        assertFalse(screen.isFinishing());
    }
}
