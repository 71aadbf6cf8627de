package com.ca.jalvabex.customer.app.userinfo.view;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.login.obsever.LoginSubscription;
import ca.jalvabex.android.login.view.cardView.SmsCodeInputView;
import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentManagePaymentMethodActivityV2;
import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.app.ft_flutter_util.FTFlutterFragmentActivity;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.view.MyEvaluateActivity;
import com.ca.jalvabex.customer.app.hybrid.CommonHybridWebView;
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.view.RestaurantFavouriteListActivity;
import com.ca.jalvabex.customer.app.payment.wallet.view.WalletRechargeActivity;
import com.ca.jalvabex.customer.app.setting.cache.VideoAutoplayCacheUtil;
import com.ca.jalvabex.customer.app.setting.privacy.view.PrivacyManagerActivity;
import com.ca.jalvabex.customer.app.setting.view.AutoplayNetWorkType;
import com.ca.jalvabex.customer.app.setting.view.ChangeLanguageV2Activity;
import com.ca.jalvabex.customer.app.setting.view.ComplianceV2Activity;
import com.ca.jalvabex.customer.app.setting.view.ContactWayV2Activity;
import com.ca.jalvabex.customer.app.setting.view.OrderStatusPromptV2Activity;
import com.ca.jalvabex.customer.app.setting.view.SettingV2Activity;
import com.ca.jalvabex.customer.app.setting.view.VideoAutoplaySettingActivity;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** The Account tab's profile and settings screens, as a logged-in user opens them, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    /** The login observers are kept statically: this test's main screen, never destroyed, would take the next test's login too. */
    @After
    public void logOut() {
        UserInfoHolder.getmInstance().clear();
        ((java.util.List<?>) ReflectionHelpers.getField(LoginSubscription.getInstance(), "mObserverMap")).clear();
    }

    private final BackendStore store = Backend.store();
    private BackendStore.User user;
    private Activity main;

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        HomeTab.idleUntil(condition);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity [from] started, as the system would; [from] pauses under it. */
    private static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
        idle();
        return controller;
    }

    /** Taps the view as a finger does. */
    private static void click(Activity screen, int id) {
        HomeTab.click(screen.findViewById(id));
    }

    /** Back from the screen the controller runs: it closes, and the one under it shows again. */
    private static void back(ActivityController<? extends Activity> controller) {
        controller.pause().stop().destroy();
        idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Launcher, the Account tab, a user named Maple Leaf logging in there (the login module tells the app's login
     *  observers at its end), then the screen its user card opens. */
    private ActivityController<? extends Activity> openProfile() throws Exception {
        main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        user = HomeTab.logInNewUser();
        store.profile(user).addProperty("nickname", "Maple Leaf");
        LoginSubscription.getInstance().loginIn(new java.util.HashMap<>());
        idleUntil(() -> "Maple Leaf".equals(text(main, R.id.tv_nickname_mine)));
        assertEquals("Maple Leaf", text(main, R.id.tv_nickname_mine));
        HomeTab.click(main.findViewById(R.id.tv_nickname_mine));
        ActivityController<? extends Activity> profile = follow(main);
        assertTrue(profile.get() instanceof UserInfoV2Activity);
        return profile;
    }

    private String profileField(String name) {
        JsonObject profile = store.profile(user);
        return profile.has(name) ? profile.get(name).getAsString() : null;
    }

    private String code(String to) throws InterruptedException {
        idleUntil(() -> store.lastCode(to) != null);
        return store.lastCode(to);
    }

    // ---- the jobs ----

    /** Opens the profile's entry, types the text into the edit screen and saves it there. */
    private void edit(ActivityController<? extends Activity> profile, int entry, String text) throws Exception {
        click(profile.get(), entry);
        profile.pause();
        ActivityController<? extends Activity> formController = follow(profile.get());
        Activity form = formController.get();
        type(form, R.id.et_input_content, text);
        // the form's Save button, in its title bar
        assertTrue(HomeTab.click("Save"));
        idleUntil(form::isFinishing);
        back(formController);
        profile.resume();
        idle();
    }

    @Test
    public void aNewNicknameAndEmailAreSavedAtTheBackendAndShownOnTheProfile() throws Exception {
        ActivityController<? extends Activity> profile = openProfile();
        Activity info = profile.get();

        edit(profile, R.id.ll_nick_user_info, "Maple Fox");
        assertEquals("Maple Fox", profileField("nickname"));
        assertEquals("Maple Fox", text(info, R.id.tv_nickname_user_info));

        edit(profile, R.id.ll_email_user_info, " maple@example.com ");
        assertEquals("maple@example.com", profileField("email"));
        assertEquals("maple@example.com", text(info, R.id.tv_email_user_info));

        // Back on the main screen (paused under the profile, resumed as it closes), the Account tab shows the new nickname.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        profile.pause().stop().destroy();
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        idleUntil(() -> "Maple Fox".equals(text(main, R.id.tv_nickname_mine)));
        assertEquals("Maple Fox", text(main, R.id.tv_nickname_mine));
    }

    @Test
    public void aNewPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        Activity info = openProfile().get();
        String newMobile = "905" + user.mobile.substring(3);

        click(info, R.id.ll_mobile_user_info);
        Activity phone = follow(info).get();
        type(phone, R.id.et_input_content, newMobile);
        click(phone, R.id.tv_get_code_user_info);
        Activity sms = follow(phone).get();
        assertTrue(sms instanceof UpdateUserSmsCodeActivity);
        ((SmsCodeInputView) sms.findViewById(R.id.sms_code_input_view)).autoSetSmsCode(code(newMobile));
        Intent back = follow(sms).getIntent();

        assertEquals(UserInfoV2Activity.class.getName(), back.getComponent().getClassName());
        assertEquals(newMobile, profileField("contactMobile"));
        assertEquals(newMobile, UserInfoHolder.getmInstance().getUserInfoContactMobile());
    }

    @Test
    public void aNewPasswordIsSetWithTheCodeSentToTheContactMobileAndLogsIn() throws Exception {
        Activity info = openProfile().get();

        click(info, R.id.ll_password_user_info);
        Activity password = follow(info).get();
        assertTrue(password instanceof UpdateUserPasswordActivity);
        assertEquals(user.mobile, text(password, R.id.et_input_content));
        click(password, R.id.tv_get_code_user_info);
        Activity sms = follow(password).get();
        ((SmsCodeInputView) sms.findViewById(R.id.sms_code_input_view)).autoSetSmsCode(code(user.mobile));
        Activity newPassword = follow(sms).get();
        assertTrue(newPassword instanceof InputPwdActivity);
        type(newPassword, R.id.et_input_psw, "maple123");
        type(newPassword, R.id.et_input_psw_again, "maple123");
        click(newPassword, R.id.tv_confirm_psw_finished_reset);
        idleUntil(() -> shadowOf(newPassword).peekNextStartedActivity() != null);

        assertEquals(user, store.auth(store.loginWithPassword(user.mobile, "maple123")[0]));
        assertEquals(UserInfoV2Activity.class.getName(), shadowOf(newPassword).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the switches
    public void theSettingsSwitchesReachTheBackendAndTheCacheAndItsPagesOpen() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        HomeTab.click(main.getString(R.string.main_tab_account));
        // the user card's and the top bar's icons show their art
        for (int icon : new int[]{R.id.iv_mine_language_icon, R.id.iv_mine_msg_icon, R.id.iv_mine_setting_icon,
                R.id.iv_language_icon, R.id.iv_msg_icon, R.id.iv_setting_icon}) {
            assertTrue(main.getResources().getResourceEntryName(icon), ((ImageView) main.findViewById(icon)).getDrawable() != null);
        }
        // the gear on the Account tab's user card
        HomeTab.click(main.findViewById(R.id.iv_mine_setting_icon));
        ActivityController<? extends Activity> settingsController = follow(main);
        Activity settings = settingsController.get();
        assertTrue(settings instanceof SettingV2Activity);
        // its title bar, given no title nor right part, shows neither placeholder; its back icon shows its art
        java.util.List<String> settingsTexts = HomeTab.texts(settings);
        assertFalse(settingsTexts.toString(), settingsTexts.contains("Center title") || settingsTexts.contains("Right title"));
        ImageView settingsBack = settings.findViewById(R.id.iv_left_back_title);
        assertTrue(settingsBack.isShown() && settingsBack.getDrawable() != null);

        // Order-status prompt: the app push switch is sent to the backend and comes back on.
        click(settings, R.id.ll_order_status_prompt_setting);
        ActivityController<? extends Activity> promptController = follow(settings);
        Activity prompt = promptController.get();
        assertTrue(prompt instanceof OrderStatusPromptV2Activity);
        View appPush = prompt.findViewById(R.id.iv_jalvabex_reminder);
        HomeTab.drawn(appPush, prompt.findViewById(R.id.iv_note_reminder)); // both switches draw
        boolean before = appPush.isSelected();
        click(prompt, R.id.iv_jalvabex_reminder);
        idleUntil(() -> profileField("enableAppPush") != null);
        assertEquals(String.valueOf(!before), profileField("enableAppPush"));
        idleUntil(() -> UserInfoHolder.getmInstance().getUserInfoBean().isEnableAppPush() != before); // the app keeps the answer
        assertEquals(!before, UserInfoHolder.getmInstance().getUserInfoBean().isEnableAppPush());
        back(promptController);

        // Video autoplay: the row tapped is kept as the autoplay network type.
        assertTrue(HomeTab.click("Video autoplay"));
        ActivityController<? extends Activity> autoplayController = follow(settings);
        assertTrue(autoplayController.get() instanceof VideoAutoplaySettingActivity);
        AutoplayNetWorkType last = AutoplayNetWorkType.values()[AutoplayNetWorkType.values().length - 1];
        assertTrue(HomeTab.click(settings.getString(last.getStrRes())));
        assertEquals(last.getType(), VideoAutoplayCacheUtil.Companion.getInstance().getNetworkTypeCacheData());
        back(autoplayController);
        settingsController.pause().resume();
        assertEquals(settings.getString(last.getStrRes()), text(settings, R.id.tv_video_autoplay_setting));

        // Privacy policy, contact and language pages, each row tapped on its label.
        assertTrue(HomeTab.click("Privacy policy"));
        ActivityController<? extends Activity> page = follow(settings);
        assertTrue(page.get() instanceof ComplianceV2Activity);
        back(page);
        assertTrue(HomeTab.click("Contact ways"));
        page = follow(settings);
        assertTrue(page.get() instanceof ContactWayV2Activity);
        back(page);
        assertTrue(HomeTab.click("Language"));
        assertTrue(follow(settings).get() instanceof ChangeLanguageV2Activity);
    }

    /** A user who never logged in sees the logged-out card on the Account tab, once, not the card's layout texts, nor
     *  those of the notification prompt at its foot (set up as the tab shows: no prompt is due when logged out). */
    @Test
    public void aNewUsersAccountTabShowsTheLoggedOutCard() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));

        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains(main.getString(R.string.mine_user_not_login_label)));
        assertFalse(HomeTab.texts().contains("Nickname mine"));
        assertFalse(HomeTab.texts().contains("User name"));
        assertEquals(HomeTab.texts().toString(), 1, HomeTab.views(main.getString(R.string.mine_user_not_login_label)).size());
        assertFalse(HomeTab.texts().toString(), HomeTab.texts().contains("Notification start"));
    }

    /** Log out asks first; its exit button ends the session at the backend and the app forgets the user. */
    @Test
    public void logOutFromTheSettingsEndsTheSessionAtTheBackend() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        String idToken = UserInfoHolder.getmInstance().getIdToken();
        HomeTab.click(main.getString(R.string.main_tab_account));
        click(main, R.id.rl_setting_layout_mine);
        Activity settings = follow(main).get();

        click(settings, R.id.tv_logout_user_info);
        assertTrue(HomeTab.click(settings.getString(R.string.dialogBtn_exit)));
        idleUntil(settings::isFinishing);

        assertFalse(UserInfoHolder.getmInstance().isLogin());
        try {
            store.auth(idToken);
            throw new AssertionError("the session is still open");
        } catch (BackendStore.Refused expected) {
            assertEquals(1200, expected.code);
        }
    }

    /** The contact page lists the contact ways of the app's city (Montreal, the user's); a copy row puts its content on the clipboard. */
    @Test
    public void theContactPageListsTheCitysContactWaysAndCopiesOne() throws Exception {
        Activity main = HomeTab.open();
        assertEquals("success", com.ca.jalvabex.customer.start.CityConfig.load(45.5019, -73.5674));
        user = HomeTab.logInNewUser();
        HomeTab.click(main.getString(R.string.main_tab_account));
        click(main, R.id.rl_setting_layout_mine);
        Activity settings = follow(main).get();
        click(settings, R.id.rl_contact_way_setting);
        Activity contacts = follow(settings).get();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().containsAll(java.util.List.of("Montreal support line", "WeChat", "Chat with us"))));
        assertFalse(HomeTab.texts().contains("Toronto support line"));

        HomeTab.click(((RecyclerView) contacts.findViewById(R.id.rv_contact_way)).getChildAt(1));
        android.content.ClipboardManager clipboard = contacts.getSystemService(android.content.ClipboardManager.class);
        assertEquals("jalvabex_montreal", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Where the hot config names the account-deletion page, the settings show its row, which opens that page. */
    @Test
    public void theDeleteAccountRowOpensTheHotConfigsDeletionPage() throws Exception {
        JsonObject links = store.hotConfig.getAsJsonObject("interface"); // the seed's, with the help centre's address
        links.addProperty("cancelUser", "https://help.example/delete-account");
        try {
            Activity main = HomeTab.open();
            user = HomeTab.logInNewUser();
            idleUntil(() -> !ApplicationMemory.getInstance().getDeleteUserUrl().isEmpty());
            HomeTab.click(main.getString(R.string.main_tab_account));
            click(main, R.id.rl_setting_layout_mine);
            Activity settings = follow(main).get();

            click(settings, R.id.rl_delete_account);
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(CommonHybridWebView.class.getName(), page.getComponent().getClassName());
            assertEquals("https://help.example/delete-account", page.getStringExtra("url"));
        } finally {
            links.remove("cancelUser");
        }
    }

    /** The main screen fetches the ext config; where it turns the privacy manager on, the settings show its row, whose
     *  page shows the user's recommendation switch and sends each change. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the switch
    public void thePrivacyManagerRowShowsWhenTheExtConfigTurnsItOnAndItsSwitchReachesTheBackend() throws Exception {
        Backend.store().extConfig.put("showAdsRecommend", "1");
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        idleUntil(() -> FTApplication.getConfig().isShowPrivacyManager());
        HomeTab.click(main.getString(R.string.main_tab_account));
        click(main, R.id.rl_setting_layout_mine);
        Activity settings = follow(main).get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_privacy_manager_setting).getVisibility());

        click(settings, R.id.rl_privacy_manager_setting);
        Activity privacy = follow(settings).get();
        assertTrue(privacy instanceof PrivacyManagerActivity);
        View recommend = privacy.findViewById(R.id.iv_switch_recommend);
        idleUntil(recommend::isSelected); // on until the user turns it off
        HomeTab.drawn(recommend); // the switch draws
        // Turning it off asks first; the answer goes to the backend and the switch shows it.
        click(privacy, R.id.iv_switch_recommend);
        HomeTab.click(privacy.getString(R.string.privacy_manager_recommend_close_dialog_close));
        idleUntil(() -> !recommend.isSelected());
        assertEquals("0", profileField("recommend"));
        click(privacy, R.id.iv_switch_recommend);
        idleUntil(recommend::isSelected);
        assertEquals("1", profileField("recommend"));
        Backend.store().extConfig.clear();
    }

    // ---- the input rules the edits rest on ----

    /** The app's toasts carry their own view (FTToast). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    private Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void anEmptyNicknameOrAnEmailWithoutAtIsRefusedBeforeAnyRequest() throws Exception {
        user = HomeTab.logInNewUser();
        ActivityController<UpdateNickNameActivity> nicknameController = Robolectric.buildActivity(UpdateNickNameActivity.class).setup();
        Activity nickname = nicknameController.get();
        type(nickname, R.id.et_input_content, "");
        click(nickname, R.id.rl_right_layout_title);
        assertEquals(nickname.getString(R.string.user_info_hint_nickname), toast());
        Thread.sleep(300);
        idle();
        assertFalse(nickname.isFinishing());
        back(nicknameController);

        Activity email = open(UpdateUserEmailActivity.class);
        type(email, R.id.et_input_content, "maple.example.com");
        click(email, R.id.rl_right_layout_title);
        assertEquals(email.getString(R.string.user_info_tip_error_email), toast());

        Thread.sleep(300);
        idle();
        assertNull(profileField("nickname"));
        assertNull(profileField("email"));
        assertFalse(email.isFinishing());
    }

    /** With no video cache (0MB shown), clearing the cache says it is already clear and asks nothing. */
    @Test
    public void clearingAnEmptyCacheSaysItIsClearWithoutAsking() throws Exception {
        user = HomeTab.logInNewUser();
        Activity settings = open(SettingV2Activity.class);
        idleUntil(() -> "0MB".equals(text(settings, R.id.tv_cache_count)));
        click(settings, R.id.ll_clear_cache_setting);

        assertEquals(settings.getString(R.string.clear_cache_cleared), toast());
        assertFalse(HomeTab.texts().contains(settings.getString(R.string.clear_cache_title_dialog)));
    }

    /** A video cache of one and a half MB shows as such, fraction and all. */
    @Test
    public void theVideoCacheSizeShowsItsFractionOfAMegabyte() throws Exception {
        user = HomeTab.logInNewUser();
        java.nio.file.Files.write(new java.io.File(com.jalvabex.ca.video.VideoCacheFileUtils.INSTANCE.getVideoCachePath(FTApplication.getApp()), "clip").toPath(), new byte[1572864]);
        Activity settings = open(SettingV2Activity.class);
        idleUntil(() -> "1.50MB".equals(text(settings, R.id.tv_cache_count)));
        assertEquals("1.50MB", text(settings, R.id.tv_cache_count));
    }

    @Test
    public void theSamePhoneAsNowIsRefusedAndNoCodeIsSent() throws Exception {
        user = HomeTab.logInNewUser();
        Activity phone = open(UpdateUserMobileActivity.class);
        type(phone, R.id.et_input_content, user.mobile);
        click(phone, R.id.tv_get_code_user_info);

        assertEquals(phone.getString(R.string.user_info_tips_input_phone_same), toast());
        assertNull(shadowOf(phone).getNextStartedActivity());
        assertNull(store.lastCode(user.mobile));
    }

    @Test
    public void twoDifferentPasswordsAreRefusedAndNothingIsSent() throws Exception {
        user = HomeTab.logInNewUser();
        Activity newPassword = open(InputPwdActivity.class);
        type(newPassword, R.id.et_input_psw, "maple123");
        type(newPassword, R.id.et_input_psw_again, "maple124");
        click(newPassword, R.id.tv_confirm_psw_finished_reset);

        assertEquals(newPassword.getString(R.string.loginToast_inputPasswordNotMatch), toast());
        assertNull(user.password);
    }

    /** The update_email link (a page of the app asking for an email) opens the email form, whose save reaches the backend. */
    @Test
    public void theUpdateEmailLinkOpensTheEmailFormWhichSavesIt() throws Exception {
        Activity main = HomeTab.open();
        user = HomeTab.logInNewUser();
        Activity email = HomeTab.follow(main, HomeTab.link(RouteEnums.LAUNCH_UPDATE_EMAIL, "{}"), UpdateUserEmailActivity.class);
        type(email, R.id.et_input_content, "maple@example.com");
        click(email, R.id.rl_right_layout_title);
        idleUntil(email::isFinishing);
        assertEquals("maple@example.com", profileField("email"));
    }

    /** The count the Account tab's function entry shows beside its name, or null while the entry isn't shown. */
    private static String count(String entry) {
        if (HomeTab.views(entry).isEmpty()) return null;
        View row = HomeTab.views(entry).get(0);
        while (row.findViewById(R.id.tv_num) == null) row = (View) row.getParent();
        return ((TextView) row.findViewById(R.id.tv_num)).getText().toString();
    }

    /** The Account tab's wallet card shows the balance; an amount on it opens the top-up page with that amount chosen.
     *  Back on the tab once the top-up is paid, the tab shows the new balance, and the coupons' count a code redeemed
     *  meanwhile. */
    @Test
    public void theAccountTabsWalletCardOpensTheTopUpPageWithTheTappedAmount() throws Exception {
        user = HomeTab.logInNewUser();
        user.balanceCents = 1234;
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().containsAll(java.util.List.of("12.34", "Top up", "50.00"))
                && "1".equals(count("Coupons"))));

        HomeTab.click("50.00");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletRechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r50", next.getStringExtra("rechargeId"));

        // The main screen pauses under the top-up page, whose Top up opens the cashier; paid there (the test settles it)
        // and SAVE10 redeemed meanwhile, the page closes and the main screen resumes.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ActivityController<WalletRechargeActivity> topUp = Robolectric.buildActivity(WalletRechargeActivity.class, next).setup();
        idleUntil(() -> HomeTab.texts(topUp.get()).contains("50.00"));
        Thread.sleep(400); // the app's double-tap guard counts real time
        click(topUp.get(), R.id.tv_wallet_recharge);
        idleUntil(() -> shadowOf(topUp.get()).peekNextStartedActivity() != null);
        @SuppressWarnings("deprecation")
        PaymentRequest pay = (PaymentRequest) shadowOf(topUp.get()).getNextStartedActivity().getSerializableExtra("key_payment_sel_pay_request");
        store.settlePayment(pay.getTxn());
        store.redeemCoupon(user, "SAVE10");
        back(topUp);
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("62.34")));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> "2".equals(count("Coupons"))));
    }

    /** The Account tab's favourites card shows the user's favourite restaurants; its "more" opens the favourites page. */
    @Test
    public void theAccountTabsFavouritesCardOpensTheFavourites() throws Exception {
        user = HomeTab.logInNewUser();
        store.collect(user, "r1", true);
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        ViewGroup photos = main.findViewById(R.id.ll_favourite_photo);
        assertTrue(HomeTab.idleUntil(() -> photos.getChildCount() == 1 && photos.isShown()));

        HomeTab.click(((View) photos.getParent()).findViewById(R.id.cl_more));
        assertEquals(RestaurantFavouriteListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Below the cards, the restaurants the backend recommends: one tapped opens its page.
        assertTrue(HomeTab.texts().toString(), HomeTab.scrollUntil(main.findViewById(R.id.mine_scroll_view), () -> HomeTab.whole("Lanzhou Noodle House")));
        HomeTab.click(HomeTab.views("Lanzhou Noodle House").get(0));
        Intent restaurant = shadowOf(main).getNextStartedActivity();
        assertEquals(com.ca.jalvabex.customer.app.restaurantdetail.view.RestaurantActivity.class.getName(), restaurant == null ? null : restaurant.getComponent().getClassName());
    }

    /**
     * The Account tab's entries open their pages when their text is tapped: the addresses and reviews; the bank entry
     * opens the payment SDK's payment-methods page, which shows the user's wallet.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts as wide as drawn
    public void theAccountTabsBankEntryOpensThePaymentMethodsPage() throws Exception {
        user = HomeTab.logInNewUser();
        Activity main = HomeTab.open();
        HomeTab.click(main.getString(R.string.main_tab_account));
        // the backend's entries beside them: school meals (its institutions) and the benefits
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().containsAll(java.util.List.of("School meals", "Membership"))));
        assertEquals(1, ((TextView) HomeTab.views("Membership").get(0)).getLineCount()); // whole, on one line
        assertTrue(HomeTab.click(text(main, R.id.tv_mine_address)));
        assertEquals(FTFlutterFragmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(HomeTab.click(text(main, R.id.tv_mine_evaluate)));
        assertEquals(MyEvaluateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(HomeTab.click(text(main, R.id.tv_mine_bank)));
        Activity page = follow(main).get();
        assertTrue(page instanceof PaymentManagePaymentMethodActivityV2);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Wallet")));
    }

    /** The wallet link (app/skip/wallet) opens the top-up page, showing the balance the backend holds and its amounts. */
    @Test
    public void theWalletLinkOpensTheTopUpPageWithTheBalanceAndAmounts() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.logInNewUser().balanceCents = 1234;
        JustRouter.getInstance().path("app/skip/wallet").navigation(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletRechargeActivity.class.getName(), next.getComponent().getClassName());

        Activity topUp = Robolectric.buildActivity(WalletRechargeActivity.class, next).setup().get();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("12.34")
                && HomeTab.texts().contains("50.00")));
        // the title it sets shows in its title bar
        assertTrue(HomeTab.texts(topUp).contains(topUp.getString(R.string.wallet_recharge_page_title)));
    }
}
