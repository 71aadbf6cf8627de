/*
 * Robolectric UI tests for signing up by e-mail and then checking the phone by code, reusing
 * SignInActivityTest's intro, account, session and message helpers. A successful sign-up must
 * store the user, leave the app holding that user's token and open the phone check with the number
 * filled in. The code the backend recorded for that number is then typed digit by digit until the
 * check screen closes with RESULT_OK and the stored user is verified. An e-mail already taken,
 * differing only in letter case, must be refused with the server's message.
 */
package com.talmetec.talmetec.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.talmetec.backend.Backend;
import com.talmetec.backend.BackendStore;
import com.talmetec.talmetec.activity.IntroActivity;
import com.talmetec.talmetec.activity.VerifyUserPhoneNumberActivity;
import com.talmetec.talmetec.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing up from the intro screen by e-mail, then the phone check the new account goes through. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /**
     * Each class starts the Backend before its tests, because the shared helpers need it running.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    static SignUpActivity openSignUp() throws Exception {
        IntroActivity intro = SignInActivityTest.openIntro();
        Screens.click(intro.binding.signUpButton);
        // Returns the activity the intro started after the sign-up tap.
        return (SignUpActivity) Screens.follow(intro);
    }

    /**
     * Every field gets a fixed value and only the e-mail varies, so a refusal can come only from
     * the e-mail.
     */
    static void submit(SignUpActivity screen, String email) {
        screen.binding.inputFirstName.setText("Wen");
        screen.binding.inputLastName.setText("Liu");
        screen.binding.inputEmail.setText(email);
        screen.binding.inputPassword.setText("baozi2026");
        screen.binding.inputPhone.setText("4155550188");
        Screens.click(screen.binding.btnSignup);
    }

    @Test
    public void signsUpThenVerifiesThePhone() throws Exception {
        SignUpActivity screen = openSignUp();

        submit(screen, "wen@talmetec.example");

        // A successful sign-up leads straight to the phone check screen, so the cast fails on any
        // other screen.
        VerifyUserPhoneNumberActivity verify = (VerifyUserPhoneNumberActivity) Screens.follow(screen);
        BackendStore store = Backend.store();
        BackendStore.User user = store.userByEmail("wen@talmetec.example");
        assertEquals("Wen", user.json.get("first_name").getAsString());
        // The token the app holds maps to the new stored user, so signing up also signed in.
        assertSame(user, store.userByToken(SignInActivityTest.users().getAuthToken()));
        assertEquals("4155550188", verify.binding.inputPhone.getText().toString());

        Screens.click(verify.binding.btnSendCode);
        // Waits up to 15 seconds until the backend has recorded a code for the number, then reads
        // the code from the store.
        assertTrue(Screens.idleUntil(() -> store.lastCode("4155550188") != null, 15_000));
        String code = store.lastCode("4155550188");
        // Fills the first four child fields of pinInput with one character of the code each. No
        // button is pressed, so the screen must act on the filled boxes by itself.
        for (int i = 0; i < 4; i++) {
            ((EditText) verify.binding.pinInput.getChildAt(i)).setText(code.substring(i, i + 1));
        }

        assertTrue(Screens.idleUntil(verify::isFinishing, 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The verified flag is read from the stored JSON for the user.
        assertTrue(user.json.get("verified").getAsBoolean());
    }

    @Test
    public void aTakenEmailIsRefused() throws Exception {
        SignInActivityTest.account("taken@talmetec.example", "wonton11");
        SignUpActivity screen = openSignUp();

        // The upper-case local part is refused only if the backend matches e-mails regardless of
        // case.
        submit(screen, "TAKEN@talmetec.example");

        assertTrue(Screens.idleUntil(() -> SignInActivityTest.messageShown("Email has already been taken"), 15_000));
        // No token was saved and the screen stays open, so the user can correct the e-mail.
        assertNull(SignInActivityTest.users().getAuthToken());
        assertFalse(screen.isFinishing());
    }
}
