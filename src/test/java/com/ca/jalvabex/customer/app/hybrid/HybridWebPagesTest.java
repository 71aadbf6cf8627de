package com.ca.jalvabex.customer.app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import ca.jalvabex.android.hybrid.core.HybridErrorCode;
import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;
import ca.jalvabex.android.im.business.session.activity.FTMessageActivity;
import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.android.web_frame.bridge.HybridCallBridgeInterface;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.coupon.list.view.MineCouponsActivity;
import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper;
import com.ca.jalvabex.customer.app.main.FlutterHomeTabClickManager;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.app.message_v2.view.IMMessageListActivity;
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;
import com.ca.jalvabex.customer.app.p_coupon.select.view.OrderSelectCouponV3Activity;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.user.AndroidKeyStoreStandIn;
import com.ca.jalvabex.model.common.AppModuleEnums;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/** Hybrid web pages opened by their route, and calls from the page through the JS bridge to the plugins. */
@RunWith(RobolectricTestRunner.class)
public class HybridWebPagesTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @After
    public void logOut() {
        UserInfoHolder.getmInstance().clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity page;

    /** The page the app's hybrid_web route opens from the main screen, as the settings' account page opens it. */
    private WebView openPage() throws Exception {
        page = openPage(HomeTab.open()).get();
        return HomeTab.find(page.getWindow().getDecorView(), WebView.class);
    }

    /** The hybrid_web route's page opened from the given main screen, once it loads its url. */
    private static ActivityController<CommonHybridWebView> openPage(Activity main) {
        String url = Backend.start() + "h5/account";
        JustRouter.getInstance().path("app/skip/hybrid_web").withString("url", url).navigation(main);
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonHybridWebView.class.getName(), started.getComponent().getClassName());
        ActivityController<CommonHybridWebView> opened = Robolectric.buildActivity(CommonHybridWebView.class, started).setup();
        idle();
        assertEquals(url, shadowOf(HomeTab.find(opened.get().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        return opened;
    }

    /** The screen the page started last. */
    private String started() {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the page for a new logged-in user and makes the call from it; returns the script the app answers with. */
    private String callLoggedIn(String method, String params, String callback) throws Exception {
        WebView web = openPage();
        HomeTab.logInNewUser();
        return callFromPage(web, method, params, callback);
    }

    /** What the page's script does: jsCallNative.call(message); returns the script the app answers with. */
    private static String callFromPage(WebView web, String method, String params, String callback) throws Exception {
        HybridCallBridgeInterface bridge = (HybridCallBridgeInterface) shadowOf(web).getJavascriptInterface("jsCallNative");
        assertNotNull(bridge);
        bridge.call("{\"method\":\"" + method + "\",\"params\":" + params + ",\"jsHandleStatement\":\"" + callback + "\"}");
        for (int i = 0; i < 100 && !String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(callback); i++) {
            idle();
            Thread.sleep(10);
        }
        return Uri.decode(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()));
    }

    @Test
    public void aCallFromThePageReachesItsPluginAndTheAnswerGoesBackToThePage() throws Exception {
        WebView web = openPage();
        String userId = HomeTab.logInNewUser().id;

        String answer = callFromPage(web, "getLoginUserInfo", "{}", "cb_user");

        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_user','"));
        assertTrue(answer, answer.contains("\"userId\":\"" + userId + "\""));
    }

    @Test
    public void aToastCallShowsItsMessageOverThePage() throws Exception {
        WebView web = openPage();

        String answer = callFromPage(web, "showToast", "{\"message\":\"Saved to your account\"}", "cb_toast");

        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_toast',"));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("Saved to your account", toast.getText().toString());
    }

    /** The page's router call follows an app link as the app does: the coupon-list link opens the user's coupons. */
    @Test
    public void aRouterCallOpensTheLinksScreen() throws Exception {
        String answer = callLoggedIn("router", "{\"link\":\"ft_link://app/skip/couponlist\"}", "cb_router");

        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_router',"));
        assertEquals(MineCouponsActivity.class.getName(), started());
    }

    /** The page's coupon call opens the order's coupon picker for the cart it names; the picker's "no coupon" goes back
     *  to the page. */
    @Test
    public void anOrderCouponCallOpensThePickerAndItsNoCouponAnswerGoesBackToThePage() throws Exception {
        callLoggedIn("orderSelectCouponList", "{\"cartId\":\"cart-7\",\"shippingType\":\"0\"}", "cb_coupon");
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderSelectCouponV3Activity.class.getName(), picker.getComponent().getClassName());
        assertEquals("cart-7", picker.<OrderRequestEntity>getParcelableExtra("KEY_SELECT_COUPON").getCart_id());

        shadowOf(page).receiveResult(picker, 1386, null);
        idle();
        String answer = Uri.decode(String.valueOf(shadowOf(HomeTab.find(page.getWindow().getDecorView(), WebView.class)).getLastEvaluatedJavascript()));
        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_coupon',") && answer.contains("\"notUse\":\"1\""));
    }

    /** The page's clearUserInfo call logs the user out and goes back to the main screen's first tab. */
    @Test
    public void aClearUserInfoCallLogsOutAndOpensTheMainScreen() throws Exception {
        AndroidKeyStoreStandIn.install(); // the payment SDK's token store, cleared on logout, opens the device keystore
        callLoggedIn("clearUserInfo", "{\"from\":\"h5\"}", "cb_clear");

        assertFalse(UserInfoHolder.getmInstance().isLogin());
        assertEquals(MainActivityV2.class.getName(), started());
    }

    /** The page's updateUserInfo call keeps the email and tokens it sends as the logged-in user's. */
    @Test
    public void anUpdateUserInfoCallKeepsTheNewEmailAndTokens() throws Exception {
        callLoggedIn("updateUserInfo", "{\"email\":\"maple@example.com\",\"idToken\":\"id-2\",\"refreshToken\":\"refresh-2\"}", "cb_update");

        assertEquals("maple@example.com", UserInfoHolder.getmInstance().getUserInfoBean().getEmail());
        assertEquals("id-2", UserInfoHolder.getmInstance().getIdToken());
    }

    /** The page's startIMListPage call opens the chat list of the business it names. */
    @Test
    public void aStartImListPageCallOpensTheChatList() throws Exception {
        callLoggedIn("startIMListPage", "{\"businessType\":\"1\"}", "cb_im");

        assertEquals(IMMessageListActivity.class.getName(), started());
    }

    /** The page's launchBuyMemberDialog call shows the membership sheet with the plan the backend offers first. */
    @Test
    public void aBuyMemberCallShowsTheMembershipSheet() throws Exception {
        callLoggedIn("launchBuyMemberDialog", "{\"source\":\"h5\",\"restaurantId\":\"r1\"}", "cb_vip");

        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Join for $9.99")));
    }

    /** The page's getCurrentAddress call answers the app's delivery place: the one the first run chose, Toronto (the
     *  backend's first city: the test device gives no place). */
    @Test
    public void aCurrentAddressCallAnswersTheAppsDeliveryPlace() throws Exception {
        String answer = callLoggedIn("getCurrentAddress", "{}", "cb_place");

        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_place',") && answer.contains("\"wechatId\":\"1\""));
    }

    /** The page's startIMChatPage call opens the chat with the order's rider, as the order page's chat button does. */
    @Test
    public void aStartImChatPageCallOpensTheOrdersChat() throws Exception {
        WebView web = openPage();
        BackendStore store = Backend.store();
        BackendStore.User user = HomeTab.logInNewUser();
        BackendStore.Order order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 1, false).id, BackendStore.PICKUP, null, "card", null, null);
        IMSdkHelper.getInstance().loginIM(null); // as the app's login observer does

        callFromPage(web, "startIMChatPage", "{\"sessionId\":\"" + BackendStore.riderImAccount(order) + "\",\"orderSn\":\"" + order.sn + "\"}", "cb_chat");

        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FTMessageActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** The page's changeAddress call moves the app to the page's place (Vancouver's centre): the main screen takes that
     *  city's config, then follows the page's link. */
    @Test
    public void aChangeAddressCallMovesTheAppToThePagesPlaceAndFollowsItsLink() throws Exception {
        callLoggedIn("changeAddress", "{\"lat\":49.2827,\"lng\":-123.1207,\"ftLink\":\"ft_link://app/skip/couponlist\"}", "cb_move");
        Intent toMain = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), toMain.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivityV2.class, toMain).setup().get();
        assertTrue(HomeTab.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(2, FTApplication.getConfig().getWechatId());
        assertEquals(MineCouponsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Two pages listen for the home tabs' clicks, each for its own module; closing one leaves the other's listener, so
     *  the open page still hears its tab's click. */
    @Test
    public void aClosedPageLeavesTheOtherPagesTabClickListenerInPlace() throws Exception {
        Activity main = HomeTab.open();
        ActivityController<CommonHybridWebView> closed = openPage(main);
        WebView open = HomeTab.find(openPage(main).get().getWindow().getDecorView(), WebView.class);
        callFromPage(HomeTab.find(closed.get().getWindow().getDecorView(), WebView.class), "localLifeHomeTabClickListener", "{}", "cb_local");
        callFromPage(open, "dianpingHomeTabClickListener", "{}", "cb_dianping");

        closed.pause().stop().destroy();
        FlutterHomeTabClickManager.Companion.getInstance().notifyFlutterHomeTabClick(AppModuleEnums.DIAN_PING);
        idle();

        String answer = Uri.decode(String.valueOf(shadowOf(open).getLastEvaluatedJavascript()));
        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_dianping',") && answer.contains("homeTabClick"));
    }

    // ---- the dispatch rules ----

    @Test
    public void aCallWithoutItsParametersGetsTheParameterErrorBack() throws Exception {
        WebView web = openPage();

        String answer = callFromPage(web, "showToast", "{}", "cb_empty");

        assertTrue(answer, answer.startsWith("javaScript:nativeToJs('cb_empty',"));
        assertTrue(answer, answer.contains("\"status\":" + HybridErrorCode.PARAMS_ERROR.getCode()));
    }

    @Test
    public void everyRegisteredPluginNameLeadsToAPluginClass() {
        List<String> missing = new ArrayList<>();
        int registers = 0;
        int names = 0;
        for (HBPluginRegister register : ServiceLoader.load(HBPluginRegister.class)) {
            registers++;
            List<HBPluginEntry> entries = new ArrayList<>(register.attachAsyncPlugins());
            entries.addAll(register.attachSyncPlugins());
            for (HBPluginEntry entry : entries) {
                names += entry.getMethods().size();
                Class<?> plugin = entry.getPluginClass();
                if (plugin == null || !HBAsyncPluginImpl.class.isAssignableFrom(plugin)) missing.add(entry.getMethods().toString());
            }
        }
        assertTrue("registers found: " + registers, registers >= 20);
        assertTrue(names > 50);
        assertEquals(new ArrayList<String>(), missing);
    }
}
