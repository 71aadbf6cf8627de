package ca.jalvabex.android.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.view.cardView.SmsCodeInputView;
import ca.jalvabex.android.login.view.sms.FTLoginSmsCodeLoginActivity;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.start.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The login screens as the unify manager opens them, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * The application context, used to read the expected strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Before
    @After
    public void loggedOut() {
        // This runs before and after each test, so a session left by one test, even a failed one,
        // does not carry over.
        FTLoginUnifyManager.getInstance().finishLogin();
        UserInfoHolder.getmInstance().clear();
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, about 10 seconds, and returns without failing
        // on timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) Thread.sleep(20);
        }
    }

    private static Activity follow(Activity from) throws Exception {
        // This version does not wait, so callers idle until a start is seen unless the screen
        // starts it at once.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Building from the started intent gives the next screen its extras.
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The login screen as FTLoginUnifyManager opens it from a screen of the app. */
    private Activity openLogin() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FTLoginUnifyManager.getInstance().startLogin(caller);
        return follow(caller);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean loggedInAs(String mobile) {
        String token = UserInfoHolder.getmInstance().getIdToken();
        // Both must hold: the app counts itself logged in, and its token resolves in the store to
        // this mobile.
        return UserInfoHolder.getmInstance().isLogin() && mobile.equals(Backend.store().auth(token).mobile);
    }

    @Test
    public void smsCodeLoginWithTheCodeTheBackendSentStoresTheToken() throws Exception {
        Activity login = openLogin();
        type(login, R.id.et_login_mobile, "4165550201");
        // A valid ten-digit Canadian number enables the code button.
        assertTrue(login.findViewById(R.id.tv_get_verification_code).isEnabled());

        HomeTab.click(login.findViewById(R.id.tv_get_verification_code));
        // The SMS screen starts only once the code request has been answered.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity sms = follow(login);
        assertTrue(sms instanceof FTLoginSmsCodeLoginActivity);

        ((SmsCodeInputView) sms.findViewById(R.id.sms_code_input_view)).autoSetSmsCode(Backend.store().lastCode("4165550201"));
        // The next activity starting is the signal that the login answer has arrived.
        idleUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);

        // A new mobile is signed up and logged in, its contact country the one of the form, then asked for an email.
        assertTrue(loggedInAs("4165550201"));
        // The form's country, CA, becomes the user's contact country.
        assertEquals("CA", UserInfoHolder.getmInstance().getUserInfoContactMobileCountryName());
        assertEquals(FTLoginBindEmailActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginFromTheLoginScreenStoresTheTokenAndCloses() throws Exception {
        BackendStore store = Backend.store();
        store.resetPassword("4165550202", store.sendCode("4165550202"), "secret8");
        // The main screen fetches the ext config, whose login ways offer the password: the login screen shows its entry.
        HomeTab.open();
        // HomeTab.open starts the main screen, and waiting for password support ensures the config
        // has been read before the login screen picks its entries.
        idleUntil(() -> ca.jalvabex.common.cache.ApplicationMemory.getInstance().isSupportPasswordLogin());
        Activity login = openLogin();
        type(login, R.id.et_login_mobile, "4165550202");
        // With password login supported, tv_to_mobile_login is visible and carries the password
        // title text.
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.tv_to_mobile_login).getVisibility());
        assertEquals(app.getString(R.string.ft_login_password_title_text), ((android.widget.TextView) login.findViewById(R.id.tv_to_mobile_login)).getText().toString());
        HomeTab.click(login.findViewById(R.id.tv_to_mobile_login));
        Activity password = follow(login);
        assertTrue(password instanceof FTLoginPasswordActivity);

        type(password, R.id.et_pwd_input, "secret8");
        // Typing a password enables the confirm button.
        assertTrue(password.findViewById(R.id.tv_confirm_to_login).isEnabled());
        HomeTab.click(password.findViewById(R.id.tv_confirm_to_login));
        idleUntil(() -> loggedInAs("4165550202"));

        assertTrue(loggedInAs("4165550202"));
        // A successful password login closes the password screen.
        assertTrue(password.isFinishing());
    }

    @Test
    public void aWrongPasswordKeepsTheUserLoggedOut() throws Exception {
        BackendStore store = Backend.store();
        store.resetPassword("4165550203", store.sendCode("4165550203"), "secret9");
        Activity login = openLogin();
        FTLoginPasswordActivity.startActivity(login, "CA", "1", "4165550203", 3);
        Activity password = follow(login);

        type(password, R.id.et_pwd_input, "wrong99");
        HomeTab.click(password.findViewById(R.id.tv_confirm_to_login));
        // A failure gives nothing to wait for, so the looper runs for about one second (50 rounds
        // of 20 ms) before checking that nothing changed.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse(UserInfoHolder.getmInstance().isLogin());
        assertFalse(password.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() throws Exception {
        BackendStore store = Backend.store();
        store.resetPassword("4165550204", store.sendCode("4165550204"), "oldpass1");
        Activity login = openLogin();
        FTLoginPasswordActivity.startActivity(login, "CA", "1", "4165550204", 3);
        Activity password = follow(login);

        HomeTab.click(password.findViewById(R.id.tv_forget_pwd));
        Activity forget = follow(password);
        assertTrue(forget instanceof FTLoginForgetPwdActivity);
        HomeTab.click(forget.findViewById(R.id.tv_get_sms_code));
        idleUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Activity sms = follow(forget);
        ((SmsCodeInputView) sms.findViewById(R.id.sms_code_input_view)).autoSetSmsCode(store.lastCode("4165550204"));
        idleUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        Activity reset = follow(sms);
        assertTrue(reset instanceof FTLoginResetPwdActivity);

        // The reset screen holds two password input views, each with its own et_pwd_input, and the
        // overload below fills the one it is given.
        type(reset.findViewById(R.id.ft_password_input_view), "newpass2");
        type(reset.findViewById(R.id.ft_password_confirm_input_view), "newpass2");
        HomeTab.click(reset.findViewById(R.id.tv_reset_pwd));
        idleUntil(() -> loggedInAs("4165550204"));

        assertTrue(loggedInAs("4165550204"));
        // The new password is checked in the store itself: logging in with it returns a token for
        // this mobile.
        assertEquals("4165550204", store.auth(store.loginWithPassword("4165550204", "newpass2")[0]).mobile);
    }

    /**
     * Looks up et_pwd_input inside the given view, because both password inputs reuse that id and
     * a screen-wide lookup returns only the first.
     */
    private static void type(android.view.View passwordInput, String text) {
        ((EditText) passwordInput.findViewById(R.id.et_pwd_input)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the rules the forms rest on ----

    @Test
    public void theCodeCannotBeAskedForWithoutAValidPhoneNumber() throws Exception {
        Activity login = openLogin();
        // The empty field and the five digits of 61355 keep the button off; the ten-digit
        // 4165550205 turns it on.
        type(login, R.id.et_login_mobile, "");
        assertFalse(login.findViewById(R.id.tv_get_verification_code).isEnabled());
        type(login, R.id.et_login_mobile, "61355"); // too short for a Canadian number
        assertFalse(login.findViewById(R.id.tv_get_verification_code).isEnabled());
        type(login, R.id.et_login_mobile, "4165550205");
        assertTrue(login.findViewById(R.id.tv_get_verification_code).isEnabled());
    }

    @Test
    public void aWrongSmsCodeClearsTheCellsAndShowsTheCodeError() throws Exception {
        Activity login = openLogin();
        type(login, R.id.et_login_mobile, "4165550206");
        HomeTab.click(login.findViewById(R.id.tv_get_verification_code));
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity sms = follow(login);
        String sent = Backend.store().lastCode("4165550206");
        SmsCodeInputView input = sms.findViewById(R.id.sms_code_input_view);
        // The error line starts hidden.
        assertEquals(android.view.View.GONE, sms.findViewById(R.id.tv_code_verification_error).getVisibility());

        // The test enters 1111 if the sent code is 0000 and 0000 otherwise, so the entry never
        // equals the sent code.
        input.autoSetSmsCode(sent.equals("0000") ? "1111" : "0000");
        idleUntil(() -> sms.findViewById(R.id.tv_code_verification_error).getVisibility() == android.view.View.VISIBLE);

        assertEquals(android.view.View.VISIBLE, sms.findViewById(R.id.tv_code_verification_error).getVisibility());
        // A wrong code also empties the cells, so getSmsCode returns an empty string.
        assertEquals("", input.getSmsCode());
        assertFalse(UserInfoHolder.getmInstance().isLogin());
    }

    @Test
    public void aNewPasswordThatDiffersFromItsConfirmationIsRefusedWithoutAsking() throws Exception {
        BackendStore store = Backend.store();
        store.resetPassword("4165550207", store.sendCode("4165550207"), "keepme1");
        // A fresh code is passed straight to the reset screen, which is opened without the SMS
        // steps.
        String code = store.sendCode("4165550207");
        Activity login = openLogin();
        FTLoginResetPwdActivity.startActivity(login, "1", "CA", code, "4165550207");
        Activity reset = follow(login);

        type(reset.findViewById(R.id.ft_password_input_view), "newpass3");
        type(reset.findViewById(R.id.ft_password_confirm_input_view), "newpass4");
        HomeTab.click(reset.findViewById(R.id.tv_reset_pwd));
        // One idle is enough here, because the mismatch is refused on the screen itself.
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        List<String> toastTexts = new java.util.ArrayList<>();
        texts(toast.getView(), toastTexts);
        assertTrue(toastTexts.contains(app.getString(R.string.ft_login_pwd_not_match_text)));
        assertFalse(UserInfoHolder.getmInstance().isLogin());
        // The old password still logs in, so the store's password was not changed.
        assertEquals("4165550207", store.auth(store.loginWithPassword("4165550207", "keepme1")[0]).mobile);
    }

    /**
     * Collects each TextView's text, depth first and in child order.
     */
    private static void texts(android.view.View view, List<String> out) {
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
