/*
 * Drives the app's entries from outside its own screens (in-app links, QR scans, the WeChat login
 * callback, NFC tags, launcher shortcuts, browser links) and the profile's ID screen, each time
 * checking which activity gets started and with what data. Robolectric only records starts, so the
 * helpers read the recorded intents and build the next activity from them by hand, delivering
 * onNewIntent themselves where a running main screen would get it. The backend is started once for
 * the class, and tests write into its store to shape its answers. mainWithLink fills the static
 * attached list, which the link tests read right after calling it. After every test the user is
 * logged out and leftover windows are closed.
 */
package com.ca.jalvabex.customer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import ca.jalvabex.android.thirdlogin.impl.wechat.LoginListener;
import ca.jalvabex.android.thirdlogin.impl.wechat.WechatLoginPlatform;
import ca.jalvabex.android.udesk.core.UDeskSessionActivity;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import ca.jalvabex.common.cache.ApplicationMemory;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.hybrid.CommonHybridWebView;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper;
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean;
import com.ca.jalvabex.customer.app.nfc.NFCLadingActivity;
import com.ca.jalvabex.customer.app.p_main.main.view.AppLinksChangeAddressDialogFragment;
import com.ca.jalvabex.customer.app.p_main.main.view.AppLinksJalvabexOrderParseDialog;
import com.ca.jalvabex.customer.app.p_main.main.view.NfcLinkUnlockingRewardDialogFragment;
import com.ca.jalvabex.customer.app.qrcodescan.QrCodeScanActivity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.RestaurantActivity;
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat;
import com.ca.jalvabex.customer.app.userinfo.view.UserAuthenticationInfoActivity;
import com.ca.jalvabex.customer.app.userinfo.view.UserInfoV2Activity;
import com.ca.jalvabex.customer.app.userinfo.view.authentication.UploadingFragmentV2;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.customer.wxapi.WXEntryActivity;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.king.camera.scan.AnalyzeResult;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Ways into the app from outside its screens: customer service, QR codes, WeChat, NFC tags, shortcuts; and the ID screen. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScanAndOutsideEntriesTest {

    /**
     * Runs once before any test. Later calls to Backend.start() only use its return value, as the
     * base of URLs the tests build or expect.
     */
    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @After
    public void logOut() {
        // With the user cleared, a test that needs one logs in its own with HomeTab.logInNewUser.
        UserInfoHolder.getmInstance().clear();
        HomeTab.closeAll(); // a window a test left (a dialog) would take the next test's taps
    }

    /**
     * Taken after the class-level start. Tests write into it (printed codes, search config, NFC
     * shop codes) to choose what the backend answers.
     */
    private final BackendStore store = Backend.store();

    /**
     * Runs the main looper's queued work, so whatever a click or link posted has happened before
     * the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragments the last screen mainWithLink set up attached, those it has closed again too. */
    private static final List<Fragment> attached = new ArrayList<>();

    /** The main screen as the splash starts it for a link from outside ([outside] parsed as the app does), set up. */
    private static FragmentActivity mainWithLink(Activity main, Intent outside) {
        // Dropping starts left from HomeTab.open makes the getNextStartedActivity below return the
        // start this call makes.
        shadowOf(main).clearNextStartedActivities();
        // The outside intent goes through the app's own link parsing, and the parsed entity is
        // handed on the way the splash hands it.
        MainActivityV2.Companion.startMainActivityWithLink(main, LinkSkipHelper.Companion.getInstants().getDeepLinkEntity(outside, null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), next.getComponent().getClassName());
        // buildActivity does not run the lifecycle yet, so the callback registered next sees
        // fragments attached during create and resume, such as dialogs shown as the screen starts.
        ActivityController<MainActivityV2> screen = Robolectric.buildActivity(MainActivityV2.class, next);
        // Cleared on each call so the list holds only this screen's fragments.
        attached.clear();
        // The true flag makes the callback recursive, so fragments nested inside other fragments
        // are recorded too.
        screen.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager manager, Fragment fragment, Context context) {
                attached.add(fragment);
            }
        }, true);
        // setup runs create, start and resume, and the returned screen is the one the link was
        // handed to.
        return screen.setup().get();
    }

    /** The restaurant page [from] opens (the first of that type it starts), once it shows its dishes. */
    private static Activity restaurantOpenedFrom(Activity from, String dish) throws Exception {
        // A one-element array lets the lambda below set the found intent, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(HomeTab.idleUntil(() -> {
            // Drains recorded starts until a restaurant page turns up, throwing away other starts
            // on the way. It stops at the first match, so later starts stay queued.
            for (Intent i; next[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (RestaurantActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        }));
        Activity page = Robolectric.buildActivity(RestaurantActivity.class, next[0]).setup().get();
        // Waits until the dish name is on the page, which means the restaurant's menu has loaded
        // and not just the activity.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains(dish)));
        return page;
    }

    /** The activities the system offers [intent] to, as the manifest declares them. */
    private static List<String> receivers(Intent intent) {
        List<String> names = new ArrayList<>();
        // Flags of 0 resolve against the manifest's intent filters, and an empty list means no
        // activity claims the intent.
        for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)) names.add(r.activityInfo.name);
        return names;
    }

    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity sees the start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theOnlineServiceLinkOpensTheConversationForTheUserWithItsSource() throws Exception {
        Activity main = HomeTab.open();
        String userId = HomeTab.logInNewUser().id;

        // The query is JSON, URL-encoded into the link. Its source value is read back from the
        // conversation page's URL below.
        LinkSkipActivityManager.INSTANCE.skipActivity(main, "ft_link://app/skip/online_service?query=" + Uri.encode("{\"source\":\"ORDER_DETAIL\"}"));
        idle();

        // The session screen is built from the intent main started, so it runs with the extras the
        // link put there.
        Activity session = Robolectric.buildActivity(UDeskSessionActivity.class, started(main, UDeskSessionActivity.class)).setup().get();
        // The WebView's shadow records the URL it was told to load, and that URL is parsed here
        // for its query parameters.
        Uri page = Uri.parse(shadowOf(HomeTab.find(session.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertEquals("ORDER_DETAIL", page.getQueryParameter("source"));
        assertEquals("user", page.getQueryParameter("customer"));
        assertEquals(userId, page.getQueryParameter("userId"));
        // the search config's service page (the backend stand-in's), which shows the user and where they came from
        assertTrue(page.toString(), page.toString().startsWith(Backend.start() + "udesk?"));
        // Fetches that URL from the backend and decodes it as UTF-8. The page must echo both the
        // user id and the source, which shows both reached the server.
        String shown = new String(new java.net.URL(page.toString()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(shown, shown.contains("User " + userId) && shown.contains("From ORDER_DETAIL"));
    }

    /** The Account tab's help entry, with the conversation switched off in the search config (the stand-in's), opens
     *  the help centre page of the stand-in's own hot config, telling it the user came from the account page. */
    @Test
    public void theAccountTabsHelpEntryOpensTheHelpCentrePage() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        HomeTab.click(main.getString(R.string.main_tab_account));
        // The help entry is clicked only after ApplicationMemory holds a non-empty help-centre
        // URL, so the click has a URL to open.
        assertTrue(HomeTab.idleUntil(() -> !ApplicationMemory.getInstance().getHelpCenterUrl().isEmpty()));
        HomeTab.click(main.findViewById(R.id.cl_mine_help));
        idle();

        // The scene parameter USER_ACCOUNT is how the page learns the user came from the account
        // tab.
        assertEquals("https://order.example/others/help-center.html?scene=USER_ACCOUNT", started(main, CommonHybridWebView.class).getStringExtra("url"));
    }

    /** The scanner the scan link opens from the running main screen (camera allowed): the start it asked for. */
    private static ShadowActivity.IntentForResult scanFrom(Activity main) {
        // Camera permission is granted before the link is followed, so the path tested is the one
        // where the permission is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LinkSkipActivityManager.INSTANCE.skipActivity(main, "ft_link://app/skip/qrcodescan?query=" + Uri.encode("{\"source\":\"home\"}"));
        idle();
        // The scan link does not open the scanner at once: it starts the main screen again, and
        // that start is recorded on the application, not on main.
        Intent mainAgain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), mainAgain.getComponent().getClassName());
        // Robolectric does not route a start to a running activity, so the new intent is delivered
        // to main by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, mainAgain); // singleTask: the running one gets it
        idle();
        // The scanner is started for a result, so its answer can later be fed back to main with
        // receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(scan);
        assertEquals(QrCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        return scan;
    }

    @Test
    public void aCodeScannedFromTheScanLinkOpensTheCodesLink() throws Exception {
        Activity main = HomeTab.open();
        // the home's scan icon, which opens the scanner too, shows its art
        android.widget.ImageView scanIcon = main.findViewById(R.id.iv_scan_qr_code);
        // isShown and a positive width check that the icon is laid out and visible, not merely
        // present in the layout.
        assertTrue(scanIcon.isShown() && scanIcon.getDrawable() != null && scanIcon.getWidth() > 0);
        String page = Backend.start() + "h5/table-12";
        // printQrCode returns the code's content for the given link, and that string is later
        // passed to the scanner as the decoded result.
        String code = store.printQrCode("ft_link://app/skip/hybrid_web?query=" + Uri.encode("{\"url\":\"" + page + "\"}"));

        ShadowActivity.IntentForResult scan = scanFrom(main);
        QrCodeScanActivity scanner = Robolectric.buildActivity(QrCodeScanActivity.class, scan.intent).setup().get();
        // An AnalyzeResult with no image and one decoded string acts as a successful scan, after
        // which the scanner must finish.
        scanner.onScanResultCallback(new AnalyzeResult<>(null, new ArrayList<>(Collections.singletonList(code))));
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result intent back to main with RESULT_OK, as the system would when
        // the scanner closes.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        // peek leaves the intent queued, so started() below can still take it and check its url
        // extra.
        assertTrue(HomeTab.idleUntil(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && CommonHybridWebView.class.getName().equals(next.getComponent().getClassName());
        }));
        assertEquals(page, started(main, CommonHybridWebView.class).getStringExtra("url"));
    }

    /** The scanner's album entry opens the photo picker; its pay-code entry, shown while the search config has an
     *  in-store pay link, opens that link and closes the scanner with no code. */
    @Test
    public void theScannersAlbumEntryOpensThePhotoPickerAndItsPayCodeEntryTheInStorePayLink() throws Exception {
        String page = Backend.start() + "h5/in-store-pay";
        // The search config is changed before main opens so the scanner sees the in-store pay
        // link. The finally block removes both keys so later tests see the config without them.
        store.searchConfig.addProperty("inStorePaymentLinkEn", "ft_link://app/skip/hybrid_web?query=" + Uri.encode("{\"url\":\"" + page + "\"}"));
        store.searchConfig.addProperty("inStoreTitleEn", "Pay in store");
        try {
            Activity main = HomeTab.open();
            QrCodeScanActivity scanner = Robolectric.buildActivity(QrCodeScanActivity.class, scanFrom(main).intent).setup().get();
            // the back icon shows art; the camera preview fills the page below the entries
            android.widget.ImageView back = scanner.findViewById(R.id.code_scan_left_back);
            assertTrue(back.getDrawable() != null && back.getWidth() > 0 && back.getHeight() > 0);
            View preview = scanner.findViewById(R.id.previewView), entries = scanner.findViewById(R.id.ll_code_scan_right);
            // Space in the preview's parent below the entries. For example, with a parent of 800
            // and entries ending at 200, below is 600, so the preview must start at or under 200
            // and be taller than 450.
            int below = ((View) preview.getParent()).getHeight() - entries.getBottom();
            assertTrue(preview.getHeight() + " of " + below, preview.getTop() >= entries.getBottom() && preview.getHeight() > below * 3 / 4);

            // The album entry starts the system image picker for a result and leaves the scanner
            // open.
            HomeTab.click(scanner.findViewById(R.id.ll_code_scan_right));
            ShadowActivity.IntentForResult picker = shadowOf(scanner).getNextStartedActivityForResult();
            assertNotNull(picker);
            assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
            assertFalse(scanner.isFinishing());

            Thread.sleep(400); // the app's double-tap guard counts real time
            // Taking the pay entry closes the scanner with RESULT_CANCELED, so main gets no code,
            // and then the in-store pay page starts.
            HomeTab.click(scanner.findViewById(R.id.ll_code_scan_left));
            assertTrue(scanner.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
            // The web page starts only after queued work runs, so the test waits for it before
            // taking the start.
            assertTrue(HomeTab.idleUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null));
            assertEquals(page, started(scanner, CommonHybridWebView.class).getStringExtra("url"));
        } finally {
            store.searchConfig.remove("inStorePaymentLinkEn");
            store.searchConfig.remove("inStoreTitleEn");
        }
    }

    @Test
    public void aWeChatLoginAnswerHandedToTheCallbackActivityReachesTheLoginThatAskedForIt() throws Exception {
        // A bare FragmentActivity is enough as the host that starts the login.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> codes = new ArrayList<>();
        LoginListener listener = new LoginListener() {
            @Override
            public void onCode(String code) {
                codes.add(code);
            }
        };
        // The login is started before any answer is sent, so the listener is in place when the
        // callback activity delivers the code.
        new WechatLoginPlatform().doLogin(page, listener);

        // What WeChat sends back: the response, through the SDK's own message channel, to the app's callback activity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code-7";
        // An errCode of 0 marks the response as a success, so the callback should pass the code
        // on.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The args address the app's own callback activity, so send starts it with the response
        // bundle as extras.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = page.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=";
        MMessageActV2.send(page, args);
        // The start that send made is read from the application's record, since it was not made by
        // an activity.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(answer);
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on what it sends

        // Building the callback runs its handling. The listener must have got exactly the one code
        // set above, and the callback closes itself.
        Activity callback = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertEquals(Collections.singletonList("wx-auth-code-7"), codes);
        assertTrue(callback.isFinishing());
    }

    @Test
    public void anNfcTagOfTheAppOpensTheSplashWithItsLinkAndAnyOtherTagOpensNothing() {
        // A tag URI with the /nfc path. The /qr path further down, on the same host, is the one
        // that must open nothing.
        Uri tag = Uri.parse("https://nfc.foodapp.example/nfc?sc=T12");
        // Exactly one activity in the manifest claims this NDEF intent.
        assertEquals(Collections.singletonList(NFCLadingActivity.class.getName()), receivers(new Intent("android.nfc.action.NDEF_DISCOVERED", tag)));
        Activity landing = Robolectric.buildActivity(NFCLadingActivity.class,
                new Intent("android.nfc.action.NDEF_DISCOVERED", tag)).setup().get();
        // The landing screen forwards the tag's URI unchanged to the splash and finishes.
        assertEquals(tag, started(landing, EnSplashActivityCompat.class).getData());
        assertTrue(landing.isFinishing());

        Activity other = Robolectric.buildActivity(NFCLadingActivity.class,
                new Intent("android.nfc.action.NDEF_DISCOVERED", Uri.parse("https://nfc.foodapp.example/qr?sc=T12"))).setup().get();
        // An unknown tag path starts nothing, but the landing screen still finishes.
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void aShortcutWhileTheMainScreenRunsHandsItsLinkToTheMainScreen() throws Exception {
        // The launcher's shortcuts (the launcher activity's android.app.shortcuts) may start the router.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The splash activity's meta-data must point at the shortcuts resource, which is where the
        // launcher reads its shortcuts.
        assertEquals(R.xml.shortcuts, pm.getActivityInfo(new ComponentName(app, EnSplashActivityCompat.class.getName()), PackageManager.GET_META_DATA)
                .metaData.getInt("android.app.shortcuts"));
        // The router must be exported for the launcher to start it.
        assertTrue(pm.getActivityInfo(new ComponentName(app, ShortCutRouterActivity.class.getName()), 0).exported);
        // Opening main first gives the case where the main screen is running when the shortcut
        // fires.
        HomeTab.open();
        Intent shortcut = new Intent().putExtra("short_params", "ft_link://app/skip/orderlist");
        Activity router = Robolectric.buildActivity(ShortCutRouterActivity.class, shortcut).setup().get();

        // The router wraps the short_params link in a MainIntentBean of type DEEP_LINK under
        // KEY_MAIN_INTENT_DATA, then finishes.
        MainIntentBean bean = started(router, MainActivityV2.class).getParcelableExtra("KEY_MAIN_INTENT_DATA");
        assertEquals(MainIntentBean.DEEP_LINK, bean.type);
        assertEquals("ft_link://app/skip/orderlist", bean.appLinkEntity.getLink());
        assertTrue(router.isFinishing());
    }

    /** The link the launcher's shortcut (shortcuts.xml, by its id) hands the router. */
    private static String shortcutLink(String id) throws Exception {
        // Reads the compiled shortcuts resource with a pull parser and walks its events one by
        // one.
        android.content.res.XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.shortcuts);
        // Attributes are looked up in the android namespace, as the resource declares them.
        String android = "http://schemas.android.com/apk/res/android", shortcut = null;
        for (int event = xml.next(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event != org.xmlpull.v1.XmlPullParser.START_TAG) continue;
            // Tracks the id of the shortcut element being read, so each extra after it is matched
            // to that shortcut. An extra before any shortcut element sees null and never matches.
            if (xml.getName().equals("shortcut")) shortcut = xml.getAttributeValue(android, "shortcutId");
            if (xml.getName().equals("extra") && id.equals(shortcut) && "short_params".equals(xml.getAttributeValue(android, "name"))) {
                return xml.getAttributeValue(android, "value");
            }
        }
        // Reached when no shortcut with that id has a short_params extra, which fails the test.
        throw new AssertionError("no shortcut " + id);
    }

    /** The launcher's Scan shortcut: its link reaches the running main screen, which opens the scanner. */
    @Test
    public void theScanShortcutOpensTheScanner() throws Exception {
        Activity main = HomeTab.open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The link comes from the resource itself, so the test follows whatever the scan shortcut
        // really declares.
        Activity router = Robolectric.buildActivity(ShortCutRouterActivity.class,
                new Intent().putExtra("short_params", shortcutLink("scan"))).setup().get();
        // singleTask: the running main screen gets each start of it
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started(router, MainActivityV2.class));
        idle();
        // Two paths are accepted: main starts itself again (as the scan link does in scanFrom) or
        // starts the scanner straight away. The wait ends at the first of the two.
        assertTrue(HomeTab.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(main).peekNextStartedActivityForResult() != null));
        Intent mainAgain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // When main restarted itself, that second intent is delivered too before the scanner start
        // is checked.
        if (mainAgain != null) {
            assertEquals(MainActivityV2.class.getName(), mainAgain.getComponent().getClassName());
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, mainAgain);
            idle();
        }
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(scan);
        assertEquals(QrCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
    }

    @Test
    public void theProfilesAuthenticationEntryOpensTheIdCardUploadForAUserWithoutOne() throws Exception {
        HomeTab.open();
        HomeTab.logInNewUser();
        Activity profile = Robolectric.buildActivity(UserInfoV2Activity.class).setup().get();
        HomeTab.click(profile.findViewById(R.id.ll_authentication_user_info));
        idle();

        FragmentActivity auth = (FragmentActivity) Robolectric.buildActivity(UserAuthenticationInfoActivity.class,
                started(profile, UserAuthenticationInfoActivity.class)).setup().get();
        idle();
        // For a user without an ID card, the authentication screen puts the upload fragment in its
        // container.
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.fl_authentication) instanceof UploadingFragmentV2);
    }

    @Test
    public void anNfcTagOfARestaurantInAnotherCityHandedToTheMainScreenOpensThatRestaurant() throws Exception {
        // Maps the tag code T12 to restaurant r1, so the backend's tag lookup finds it.
        store.nfcShopCodes.put("T12", "r1");
        Activity main = HomeTab.open();
        assertEquals("success", com.ca.jalvabex.customer.start.CityConfig.load(45.5019, -73.5674)); // the user in Montreal, r1 in Toronto
        // The tag reaches main through the same parsing an NFC intent gets at the splash.
        FragmentActivity withTag = mainWithLink(main, new Intent("android.nfc.action.NDEF_DISCOVERED", Uri.parse("https://nfc.foodapp.example/nfc?sc=T12")));
        // The unlocking dialog asks the backend for the tag's restaurant; Toronto is served, so the main screen opens
        // again there and follows the restaurant's link.
        assertTrue(attached.stream().anyMatch(NfcLinkUnlockingRewardDialogFragment.class::isInstance)); // the dialog shown as the screen starts
        // The restaurant lookup finishes after the screen is up, so the test waits for the next
        // start.
        assertTrue(HomeTab.idleUntil(() -> shadowOf(withTag).peekNextStartedActivity() != null));
        Intent again = started(withTag, MainActivityV2.class);
        // TAB_BAR_HOME_SKIP_LINK marks a main screen that follows the link from its Home tab.
        assertEquals(MainIntentBean.TAB_BAR_HOME_SKIP_LINK, ((MainIntentBean) again.getParcelableExtra("KEY_MAIN_INTENT_DATA")).type);
        restaurantOpenedFrom(Robolectric.buildActivity(MainActivityV2.class, again).setup().get(), "Beef Noodle Soup");
        // The unlocking dialog on the first screen must close once the restaurant has been
        // handled.
        assertTrue(HomeTab.idleUntil(() -> !NfcLinkUnlockingRewardDialogFragment.Companion.isDialogShowing(withTag.getSupportFragmentManager())));
    }

    @Test
    public void anNfcTagTheBackendDoesNotKnowSaysSo() throws Exception {
        Activity main = HomeTab.open();
        // X404 is not in the store's NFC codes, so the backend does not know this tag and the app
        // shows the message.
        mainWithLink(main, new Intent("android.nfc.action.NDEF_DISCOVERED", Uri.parse("https://nfc.foodapp.example/nfc?sc=X404")));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("This tag is not linked to a restaurant")));
    }

    @Test
    public void aRestaurantsWebPageOpenedInTheAppOpensItsPageAfterTheParseDialog() throws Exception {
        // The BROWSABLE category makes the intent resolve the way a browser's link tap does.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand-a.example/restaurant/r1")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(Collections.singletonList(EnSplashActivityCompat.class.getName()), receivers(page));
        Activity main = HomeTab.open();
        FragmentActivity withLink = mainWithLink(main, page);
        assertTrue(attached.stream().anyMatch(AppLinksJalvabexOrderParseDialog.class::isInstance)); // the dialog shown as the screen starts
        // Here the restaurant opens from the same screen without a restart, unlike the other-city
        // cases.
        restaurantOpenedFrom(withLink, "Beef Noodle Soup");
    }

    @Test
    public void aLinkToARestaurantInAnotherCityAsksToSwitchThereThenOpensTheMainScreenWithTheLink() throws Exception {
        Activity main = HomeTab.open();
        // The city, country and coordinates sit after the encoded query, as parameters of the link
        // itself.
        String link = "ft_link://app/skip/restaurant?query=" + Uri.encode("{\"id\":\"r3\"}")
                + "&city=Vancouver&country=CA&wechatId=2&lat=49.2827&lng=-123.1207";
        // The whole link is encoded again as the query of a justorder URL, which only the splash
        // accepts.
        Intent outside = new Intent(Intent.ACTION_VIEW, Uri.parse("justorder://open?query=" + Uri.encode(link))).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(Collections.singletonList(EnSplashActivityCompat.class.getName()), receivers(outside));
        FragmentActivity withLink = mainWithLink(main, outside);
        // Waits until the change-address dialog is attached under its tag and its title with the
        // city name is on screen.
        assertTrue(HomeTab.idleUntil(() -> withLink.getSupportFragmentManager().findFragmentByTag("app_links_change_address_dialog_fragment") != null
                && HomeTab.texts().contains(withLink.getString(R.string.app_link_change_address_deep_link_title, "Vancouver"))));

        // tv_right is the dialog's confirm button, which accepts the switch to the link's city.
        HomeTab.click(((AppLinksChangeAddressDialogFragment) withLink.getSupportFragmentManager().findFragmentByTag("app_links_change_address_dialog_fragment"))
                .requireView().findViewById(R.id.tv_right));
        // The city there is served: the main screen opens again, to follow the link from its Home tab.
        assertTrue(HomeTab.idleUntil(() -> shadowOf(withLink).peekNextStartedActivity() != null));
        MainIntentBean bean = started(withLink, MainActivityV2.class).getParcelableExtra("KEY_MAIN_INTENT_DATA");
        assertEquals(MainIntentBean.TAB_BAR_HOME_SKIP_LINK, bean.type);
        // The bean carries the full link, city parameters included, for the Home tab to follow.
        assertEquals(link, bean.link);
    }
}
