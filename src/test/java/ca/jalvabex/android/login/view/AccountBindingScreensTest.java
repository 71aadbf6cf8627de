package ca.jalvabex.android.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.dialog.InviteCodeErrorDialog;
import ca.jalvabex.android.login.utils.InputValidator;
import ca.jalvabex.android.login.view.cardView.SmsCodeInputView;
import ca.jalvabex.android.login.view.sms.FTLoginSmsBindPhoneActivity;
import ca.jalvabex.android.login.view.sms.FTLoginSmsCodeLoginActivity;
import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.entity.LoginSetting;
import ca.jalvabex.common.entity.SearchExtConfigBean;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The login module's other screens: bind email, sign-in providers, bind phone, merging, device check, country picker. */
@RunWith(RobolectricTestRunner.class)
public class AccountBindingScreensTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Before
    @After
    public void loggedOut() {
        // This runs both before and after each test. Finishing the flow, clearing the user and
        // setting an ext config of nulls resets the state the login screens read, even after a
        // failed test.
        FTLoginUnifyManager.getInstance().finishLogin();
        UserInfoHolder.getmInstance().clear();
        ApplicationMemory.getInstance().setSearchExtConfigBean(new SearchExtConfigBean(null, null, null));
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 500 rounds with 20 ms sleeps, about 10 seconds, and returns
        // quietly on timeout, so the following assertion reports the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checking again after idling skips the sleep once the condition holds.
            if (!condition.getAsBoolean()) Thread.sleep(20);
        }
    }

    private static Activity follow(Activity from) throws Exception {
        // Waits until the screen has started its next activity, then builds that activity from the
        // same intent so it gets the extras.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is taken from the intent's component name, so the started intent must name an
        // explicit component.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        // Idling after setup lets the new screen's posted work run before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Activity openLogin() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startLogin is given a plain activity, and the login screen is taken from the intent it
        // starts.
        FTLoginUnifyManager.getInstance().startLogin(caller);
        return follow(caller);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Idling after setText runs any work the form posted in reaction, such as changing a
        // button's state, before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity screen, int id) {
        HomeTab.click(screen.findViewById(id));
    }

    private static void enterCode(Activity sms, String mobile) {
        ((SmsCodeInputView) sms.findViewById(R.id.sms_code_input_view)).autoSetSmsCode(Backend.store().lastCode(mobile));
    }

    private static BackendStore.User user() {
        // Looks up the logged-in user in the store by the id token the app holds, so assertions
        // see the backend's own record.
        return Backend.store().auth(UserInfoHolder.getmInstance().getIdToken());
    }

    private static List<String> toastTexts() {
        List<String> out = new ArrayList<>();
        // Toast text is read from the view of the latest toast by collecting every TextView inside
        // it.
        texts(ShadowToast.getLatestToast().getView(), out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        // Walks the views depth first: a TextView adds its text, and a ViewGroup recurses into
        // each child in order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A new mobile's SMS login up to the bind-email screen that follows it. */
    private Activity bindEmailScreenOfANewMobile(String mobile) throws Exception {
        Activity login = openLogin();
        type(login, R.id.et_login_mobile, mobile);
        click(login, R.id.tv_get_verification_code);
        // Asking for a code opens the SMS screen; the right code then opens the next screen, which
        // for a new mobile must be bind email.
        Activity sms = follow(login);
        enterCode(sms, mobile);
        Activity bindEmail = follow(sms);
        assertTrue(bindEmail instanceof FTLoginBindEmailActivity);
        return bindEmail;
    }

    @Test
    public void aNewMobileBindsTheEmailItGivesAndTheLoginFinishes() throws Exception {
        Activity bindEmail = bindEmailScreenOfANewMobile("4165550301");
        // The bind button starts disabled while the email field is empty.
        assertFalse(bindEmail.findViewById(R.id.tv_bind_email).isEnabled());

        type(bindEmail, R.id.et_email_input, "ana@example.ca");
        click(bindEmail, R.id.tv_bind_email);
        // The screen finishes only after binding is answered, so finishing is the signal to check
        // the store.
        idleUntil(bindEmail::isFinishing);

        assertEquals("ana@example.ca", user().email);
        assertEquals("4165550301", user().mobile);
        // A bound email turns the email reminder off; the skip test shows that skipping leaves it
        // on.
        assertFalse(UserInfoHolder.getmInstance().isShowEmailRemind());
        assertTrue(bindEmail.isFinishing());
    }

    @Test
    public void anEmailWithoutAnAtSignIsRefusedWithoutAsking() throws Exception {
        Activity bindEmail = bindEmailScreenOfANewMobile("4165550302");

        type(bindEmail, R.id.et_email_input, "ana.example.ca");
        click(bindEmail, R.id.tv_bind_email);

        // The format check refuses the address: the error toast shows, the store keeps no email
        // and the screen stays open.
        assertTrue(toastTexts().contains(bindEmail.getString(R.string.ft_login_bind_email_tip_error)));
        assertNull(user().email);
        assertFalse(bindEmail.isFinishing());
    }

    @Test
    public void skippingTheEmailStillFinishesTheLoginAndKeepsTheReminder() throws Exception {
        Activity bindEmail = bindEmailScreenOfANewMobile("4165550307");

        // Skipping ends the login with the mobile's account, but the email reminder stays set.
        click(bindEmail, R.id.tv_skip_bind_email);

        assertTrue(bindEmail.isFinishing());
        assertEquals("4165550307", user().mobile);
        assertNull(user().email);
        assertTrue(UserInfoHolder.getmInstance().isShowEmailRemind());
    }

    @Test
    public void aNumberIsShownInItsCountrysGrouping() {
        // As asserted, CA splits 3-3-4 and CN 3-4-4, AU's 0412 comes out as 041-2, and FR's number
        // is returned unchanged.
        assertEquals("416-555-0308", InputValidator.validateAndFormatPhoneViaCountryCode("4165550308", "CA"));
        assertEquals("041-2", InputValidator.validateAndFormatPhoneViaCountryCode("0412", "AU"));
        assertEquals("138-1234-5678", InputValidator.validateAndFormatPhoneViaCountryCode("13812345678", "CN"));
        assertEquals("0612345678", InputValidator.validateAndFormatPhoneViaCountryCode("0612345678", "FR"));
    }

    @Test
    public void anInviteCodeFromAnExistingMobileIsRefusedAndTheCodeIsSentWithoutIt() throws Exception {
        BackendStore store = Backend.store();
        // One earlier login gives this mobile an account, so it is no longer new when it brings an
        // invite code.
        store.login("4165550309", store.sendCode("4165550309"));
        Activity login = openLogin();
        type(login, R.id.et_login_mobile, "4165550309");
        click(login, R.id.tv_invite_code_entrance);
        type(login, R.id.et_invite_code_input, "FRIEND10");
        click(login, R.id.tv_get_verification_code);
        // The refusal appears as an InviteCodeErrorDialog, which HomeTab finds once the backend
        // has answered.
        idleUntil(() -> HomeTab.find(InviteCodeErrorDialog.class) != null);

        View prompt = HomeTab.find(InviteCodeErrorDialog.class);
        assertEquals("Invite codes are for new users", ((TextView) prompt.findViewById(R.id.tv_desc)).getText().toString());
        // No screen is started while the dialog is up.
        assertNull(shadowOf(login).peekNextStartedActivity());
        // The dialog's bottom button goes on to the SMS screen.
        HomeTab.click(prompt.findViewById(R.id.tv_bottom));
        assertTrue(follow(login) instanceof FTLoginSmsCodeLoginActivity);
    }

    @Test
    public void theConfiguredSignInEntriesShowAndASignInThatCannotRunLeavesTheFormWorking() throws Exception {
        ApplicationMemory.getInstance().setSearchExtConfigBean(
                new SearchExtConfigBean(null, new LoginSetting(Arrays.asList("google", "facebook", "apple")), null));
        // The Facebook SDK's start-up provider (in the manifest), which a device runs as the app starts:
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        Activity login = openLogin();
        ViewGroup ways = login.findViewById(R.id.login_third_ways);
        assertEquals(View.VISIBLE, ways.getVisibility());
        // Three ways are configured, but two entries appear in the row.
        assertEquals(2, ways.getChildCount());

        // Google's sign-in has no client id here: it says the login failed. Facebook's opens its own sign-in screen.
        HomeTab.click(ways.getChildAt(0));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The Google failure shows as the common login error toast.
        assertTrue(toastTexts().contains(login.getString(R.string.ft_login_common_login_error)));
        HomeTab.click(ways.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        // The test checks only that FacebookActivity was started and never runs it, so nobody is
        // logged in.
        assertEquals(com.facebook.FacebookActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserInfoHolder.getmInstance().isLogin());

        // After both attempts, the phone form still reaches the SMS screen.
        type(login, R.id.et_login_mobile, "4165550303");
        click(login, R.id.tv_get_verification_code);
        assertTrue(follow(login) instanceof FTLoginSmsCodeLoginActivity);
    }

    @Test
    public void aGoogleSignInWithoutAMobileBindsOneByCodeAndAsksForAnEmail() throws Exception {
        // The cast assumes the login screen is FTLoginActivity, because the inner
        // ThirdLoginCallback has to be built on that instance.
        FTLoginActivity login = (FTLoginActivity) openLogin();
        // What the sign-in SDK hands back after the user signs in:
        login.new ThirdLoginCallback().onThirdLoginSuccess("google-id-token-1", FtLoginType.GOOGLE);
        Activity bindPhone = follow(login);
        // A Google account without a mobile is sent to bind a phone first.
        assertTrue(bindPhone instanceof FTLoginBindPhoneActivity);

        type(bindPhone, R.id.et_login_mobile, "4165550304");
        click(bindPhone, R.id.tv_get_sms_code);
        Activity sms = follow(bindPhone);
        assertTrue(sms instanceof FTLoginSmsBindPhoneActivity);
        enterCode(sms, "4165550304");
        Activity next = follow(sms);

        assertTrue(next instanceof FTLoginBindEmailActivity);
        assertEquals("4165550304", user().mobile);
        // Signing in again with the same Google token returns the same user, whose id sits at
        // index 2, which must match the user now logged in.
        String googleUser = Backend.store().loginThirdParty("GOOGLE", "google-id-token-1")[2];
        assertEquals(googleUser, user().id);
    }

    @Test
    public void bindingAMobileThatHasAnAccountMergesTheTwoIntoTheChosenOne() throws Exception {
        BackendStore store = Backend.store();
        // Index 2 of the store's login result is the user id; index 0 of the Facebook result is
        // handed to the code screen below.
        String mobileUser = store.login("4165550305", store.sendCode("4165550305"))[2];
        String[] facebook = store.loginThirdParty("FACEBOOK", "fb-token-1");
        Activity login = openLogin();
        // A fresh code is sent because the code screen is opened directly, not from the bind-phone
        // screen.
        store.sendCode("4165550305");
        // As the bind-phone screen opens the code screen once the code is sent:
        FTLoginSmsBindPhoneActivity.startActivity(login, "+1", "CA", "4165550305", "bind_mobile", facebook[0],
                "FACEBOOK", "sms", null, 60);
        Activity sms = follow(login);
        enterCode(sms, "4165550305");
        Activity merge = follow(sms);
        assertTrue(merge instanceof FTLoginMergeAccountActivityV2);

        RecyclerView accounts = merge.findViewById(R.id.rv_account_list);
        // Waits until the adapter holds both accounts and both are laid out as rows, because the
        // list may fill after setup.
        idleUntil(() -> accounts.getAdapter().getItemCount() == 2 && accounts.getChildCount() == 2);
        assertEquals(2, accounts.getChildCount());
        // Row 1 is chosen; the assertions below show it is the mobile's account, which both the
        // login and the Facebook sign-in then resolve to.
        HomeTab.click(accounts.getChildAt(1));
        click(merge, R.id.tv_confirm_merge);
        idleUntil(() -> UserInfoHolder.getmInstance().isLogin());

        assertEquals(mobileUser, user().id);
        assertEquals(mobileUser, store.loginThirdParty("FACEBOOK", "fb-token-1")[2]);
    }

    @Test
    public void aPasswordLoginAskedForADeviceCheckPassesItWithTheSmsCode() throws Exception {
        BackendStore store = Backend.store();
        store.resetPassword("4165550306", store.sendCode("4165550306"), "secret6");
        // The store flags this mobile so that its password login is asked for a device check.
        store.requireDeviceCheck("4165550306");
        Activity login = openLogin();
        FTLoginPasswordActivity.startActivity(login, "CA", "1", "4165550306", 3);
        Activity password = follow(login);
        type(password, R.id.et_pwd_input, "secret6");
        click(password, R.id.tv_confirm_to_login);
        Activity check = follow(password);
        assertTrue(check instanceof FTLoginIdVerificationActivity);
        // The device check comes before the login, so no user is stored yet.
        assertFalse(UserInfoHolder.getmInstance().isLogin());
        // The phone is shown with +1 and the CA grouping, 416-555-0306.
        assertEquals(check.getString(R.string.ft_login_id_verification_phone_num, "+1", "416-555-0306"),
                ((TextView) check.findViewById(R.id.tv_phone_num)).getText().toString());

        click(check, R.id.tv_get_sms_code);
        Activity sms = follow(check);
        assertTrue(sms instanceof FTLoginSmsCodeLoginActivity);
        enterCode(sms, "4165550306");
        idleUntil(() -> UserInfoHolder.getmInstance().isLogin());

        assertEquals("4165550306", user().mobile);
        // Once the check is passed, the store has no check pending for that mobile and password.
        assertNull(store.deviceCheckFor("4165550306", "secret6"));
    }

    @Test
    public void theCountryPickedFromTheLoginFormGoesBackIntoIt() throws Exception {
        Activity login = openLogin();
        click(login, R.id.ll_country_layout);
        // The result request is kept so the picker's result can be delivered against the same
        // request later.
        Intent pick = shadowOf(login).peekNextStartedActivityForResult().intent;
        Activity countries = follow(login);
        assertTrue(countries instanceof SelectCountryActivity);

        RecyclerView list = countries.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The index letter C gives the first row of group C, whose shown code is read for the
        // final comparison.
        int china = ((ca.jalvabex.android.login.adapter.CountryCodeAdapter) list.getAdapter()).getPositionByLetter("C");
        // Scrolling lays that row out so its view holder exists.
        list.scrollToPosition(china);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(china);
        String code = ((TextView) row.itemView.findViewById(R.id.country_code_tv)).getText().toString();
        HomeTab.click(row.itemView);
        assertTrue(countries.isFinishing());

        // The test hands the picker's result code and intent to the login screen together with the
        // original request.
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The login form then shows the same code text the picked row showed.
        assertEquals(code, ((TextView) login.findViewById(R.id.tv_country_num)).getText().toString());
    }
}
