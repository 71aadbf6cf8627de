/*
 * Runs online payment, courier tipping and courier rewards through the app's screens against the
 * Backend's shared store. Orders are created in the store by cashOrder (pick-up) or cashDelivery
 * (delivery). They are reached through the online_pay route, or through the order detail opened by
 * courierDetail. Amounts typed in dialogs are dollars and the store keeps cents, so typing 5
 * expects 500 and typing 12 expects 1200. Dialog views are found with inWindows, because they sit
 * in windows of their own. Each test ends by checking the store's records against what was typed
 * or chosen.
 */
package com.ca.jalvabex.customer.app.onlinepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ca.jalvabex.android.payment.dropin.view.PaymentPayActivity;
import ca.jalvabex.android.payment.dropin.view.PaymentWebActivity;
import ca.jalvabex.android.router.JustRouter;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.android.deliverer.view.DelivererHomeActivity;
import com.ca.jalvabex.android.deliverer.view.DelivererRewardUsersActivity;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Paying an order online from its order (the app/skip/online_pay route), with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class PayOnlineFromOrderTest {

    @BeforeClass
    public static void startBackEnd() {
        // Started once for the class; each test takes its store from Backend.store().
        Backend.start();
    }

    @org.junit.After
    public void logOut() {
        // Logs the user out after each test, so the next logInNewUser begins without a session.
        ca.jalvabex.common.utils.UserInfoHolder.getmInstance().clear();
    }

    @Test
    public void payOnlineShowsTheOrdersAmountFromTheBackend() throws Exception {
        Activity main = HomeTab.open();
        BackendStore store = Backend.store();
        BackendStore.User user = HomeTab.logInNewUser();
        BackendStore.Order order = cashOrder(store, user);

        // As the order's "pay online" button does.
        JustRouter.getInstance().path("/app/skip/online_pay").withString("KEY_ORDER_SN", order.sn).navigation(main);
        // Runs the route's navigation so that the started payment activity gets recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlinePaymentActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so the page receives the order-number extra.
        Robolectric.buildActivity(OnlinePaymentActivity.class, next).setup();
        // The expected text is the order's total in cents, formatted by BackendStore.money.
        String amount = BackendStore.money(order.quote.totalCents());
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains(amount)));
    }

    @Test
    public void aDeliverysCourierIsTippedAnAmountTypedInTheTipDialogAndTheTipGoesWithThePayment() throws Exception {
        Activity main = HomeTab.open();
        BackendStore store = Backend.store();
        BackendStore.User user = HomeTab.logInNewUser();
        // Records ALIPAY as the method this user paid with before, ahead of placing the delivery.
        store.paidWith(user, "ALIPAY");
        BackendStore.Order order = cashDelivery(store, user);

        JustRouter.getInstance().path("/app/skip/online_pay").withString("KEY_ORDER_SN", order.sn).navigation(main);
        shadowOf(Looper.getMainLooper()).idle();
        OnlinePaymentActivity page = Robolectric.buildActivity(OnlinePaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The tip row's own amount opens the tip dialog; the amount typed there is the tip the backend adds to the amount.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Tip your courier")));
        // Chooses the custom-amount entry of the tip dialog.
        assertTrue(HomeTab.click(page.getString(com.ca.jalvabex.customer.R.string.order_tip_select_dialog_custom)));
        ((android.widget.EditText) inWindows(com.ca.jalvabex.customer.R.id.tip_et)).setText("5");
        HomeTab.click(inWindows(com.ca.jalvabex.customer.R.id.confirm_tv));
        // The typed 5 counts as five dollars, so the shown amount must be the total plus 500
        // cents. For example, a 1000-cent total must show as the money form of 1500.
        String amount = BackendStore.money(order.quote.totalCents() + 500);
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains(amount)));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-tap guard
        HomeTab.click(page.findViewById(com.ca.jalvabex.customer.R.id.tv_confirm_payment_online));
        // Waits until confirming starts the next activity. Then the tip kept on the store's quote
        // must be 500 cents.
        assertTrue(HomeTab.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null));
        assertEquals(500, order.quote.tipCents);
    }

    /** The view of that id in the topmost window holding one (a dialog's). */
    private static android.view.View inWindows(int id) {
        // Walks every root view the window manager holds, in the order of its names. A later match
        // replaces an earlier one, so the last window holding the id wins; null is returned when
        // none holds it.
        android.view.WindowManagerGlobal global = android.view.WindowManagerGlobal.getInstance();
        android.view.View found = null;
        for (String name : global.getViewRootNames()) {
            android.view.View view = global.getRootView(name) == null ? null : global.getRootView(name).findViewById(id);
            if (view != null) found = view;
        }
        return found;
    }

    @Test
    public void aDeliverysDetailShowsItsCourierOnTheMapAndTheirCardOpensTheirPageWhereAnOtherAmountTypedIsTheRewardTheBackendKeeps() throws Exception {
        Activity main = HomeTab.open();
        BackendStore store = Backend.store();
        BackendStore.User user = HomeTab.logInNewUser();
        BackendStore.Order order = cashDelivery(store, user);
        store.assignCourier(order.sn, "Sam Rider");

        Activity detail = courierDetail(main, order);
        // On the map, the courier's badge says when their place was read; tapped, why it may lag (for five seconds).
        String badge = HomeTab.texts().stream().filter(t -> t.startsWith("Location updated ")).findFirst().orElseThrow();
        assertTrue(HomeTab.click(badge));
        String tip = "Where the courier's phone last reported them: it may lag a little behind";
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains(tip)));
        // Advances the main looper clock by five seconds, so the timed tip hides without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertFalse(HomeTab.texts().contains(tip));
        // The courier card opens the courier's page.
        HomeTab.click(detail.findViewById(com.ca.jalvabex.customer.R.id.delivery_person_card_view));
        Activity home = HomeTab.start(detail, DelivererHomeActivity.class);
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().containsAll(java.util.Arrays.asList("Sam Rider", "Reward your courier"))));
        // "Other" opens the amount dialog (within the backend's limits); the amount typed is selected and rewarded.
        assertTrue(HomeTab.click(home.getString(com.ca.jalvabex.customer.R.string.common_char_sequence_other)));
        ((android.widget.EditText) inWindows(com.ca.jalvabex.customer.R.id.tip_input_edit_text)).setText("12");
        Thread.sleep(400); // past the double-tap guard, which counts real time
        HomeTab.click(inWindows(com.ca.jalvabex.customer.R.id.right_btn));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the card's double-tap guard
        assertTrue(HomeTab.click("Reward"));
        assertTrue(HomeTab.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        // The newest reward is the last entry in the store's list.
        BackendStore.Reward reward = store.rewards.get(store.rewards.size() - 1);
        assertEquals(java.util.Arrays.asList(order.sn, 1200L, "OTHER"), java.util.Arrays.asList(reward.orderSn, reward.amountCents, reward.remarkCode));
    }

    /** A delivery of the user's to an address in Toronto, to be paid on delivery (cash). */
    private static BackendStore.Order cashDelivery(BackendStore store, BackendStore.User user) {
        // Saves a delivery address with coordinates in Toronto; the id the store returns becomes
        // the order's address.
        JsonObject home = store.saveAddress(user, new com.google.gson.Gson().fromJson("{\"name\":\"Ann\",\"mobile\":\"4165550100\","
                + "\"full_address\":\"1 King St W, Toronto\",\"latitude\":43.6487,\"longitude\":-79.3789}", JsonObject.class));
        // changeItem gets no cart id and one unit of r1g1. The returned cart's id is what the cash
        // delivery order is placed from.
        return store.placeOrder(user, store.changeItem(user, null, "r1g1", 1, false).id, BackendStore.DELIVERY,
                home.get("id").getAsString(), "cash", null, null);
    }

    /** The detail of an order a courier brings, opened as the order list opens it, once it shows the courier's card. */
    private static Activity courierDetail(Activity main, BackendStore.Order order) throws Exception {
        OrderDetailActivity.startOrderDetailActivity(main, order.sn);
        Activity detail = HomeTab.start(main, OrderDetailActivity.class);
        // Returns only after the page shows its courier section, so callers can click the courier
        // card at once.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Your courier")));
        return detail;
    }

    /** A pick-up order of the user's, to be paid on delivery (cash). */
    private static BackendStore.Order cashOrder(BackendStore store, BackendStore.User user) {
        BackendStore.Cart cart = store.changeItem(user, null, "r1g1", 1, false);
        // The same cart step as cashDelivery, but placed as a pick-up order with no address.
        return store.placeOrder(user, cart.id, BackendStore.PICKUP, null, "cash", null, null);
    }

    @Test
    public void aRewardChosenOnTheCourierCardGoesToPayAndTheCouriersRewardersAreListed() throws Exception {
        Activity main = HomeTab.open();
        BackendStore store = Backend.store();
        // Someone this courier delivered to before rewarded them, and paid.
        BackendStore.User earlier = HomeTab.logInNewUser();
        BackendStore.Order delivered = cashOrder(store, earlier);
        JsonObject courier = store.assignCourier(delivered.sn, "Sam Rider");
        // The earlier user's 10-dollar AMAZING reward is settled, giving the courier one paying
        // rewarder.
        store.settleReward(store.rewardCourier(earlier, delivered.sn, "10", "AMAZING").payNo);
        BackendStore.User user = HomeTab.logInNewUser();
        BackendStore.Order order = cashDelivery(store, user);
        // Passing the same courier object ties both orders to one courier, whose rewarder list
        // should then show the earlier user.
        store.assignCourier(order.sn, courier);

        Activity detail = courierDetail(main, order);
        HomeTab.click(detail.findViewById(com.ca.jalvabex.customer.R.id.delivery_person_card_view));
        Activity home = HomeTab.start(detail, DelivererHomeActivity.class);
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Reward your courier")));
        // Choosing the 5 preset selects 500 cents and the remark "Great service!", which is stored
        // as GREAT.
        assertTrue(HomeTab.click("5"));
        assertTrue(HomeTab.texts().contains("Great service!"));
        assertTrue(HomeTab.click("Reward"));
        // The backend keeps the reward, waiting for its payment, which the cashier is opened to take.
        assertTrue(HomeTab.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        BackendStore.Reward reward = store.rewards.get(store.rewards.size() - 1);
        assertEquals(order.sn, reward.orderSn);
        assertEquals(500, reward.amountCents);
        assertEquals("GREAT", reward.remarkCode);
        // Consumes the cashier intent the reward opened, so the next started intent read is the
        // rewarder list.
        assertNotNull(shadowOf(home).getNextStartedActivity());

        // The row of the rewarders' pictures opens their list.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The row's text is this string formatted with the count 1, for the one earlier rewarder.
        assertTrue(HomeTab.click(home.getString(ca.jalvabex.android.order.R.string.deliverer_home_reward_users_regex, 1)));
        Intent toList = shadowOf(home).getNextStartedActivity();
        assertEquals(DelivererRewardUsersActivity.class.getName(), toList.getComponent().getClassName());
        Robolectric.buildActivity(DelivererRewardUsersActivity.class, toList).setup();
        // The list must show the earlier user's name.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains(earlier.name)));
    }

    @Test
    public void payingOnlineWithUnionPayOpensItsWebPageAndTheOrderStaysUnpaid() throws Exception {
        Activity main = HomeTab.open();
        BackendStore store = Backend.store();
        BackendStore.User user = HomeTab.logInNewUser();
        BackendStore.Order order = cashOrder(store, user);
        store.paidWith(user, "UNIONPAY"); // last time, so it is offered first

        JustRouter.getInstance().path("/app/skip/online_pay").withString("KEY_ORDER_SN", order.sn).navigation(main);
        shadowOf(Looper.getMainLooper()).idle();
        OnlinePaymentActivity page = Robolectric.buildActivity(OnlinePaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("UnionPay")));
        HomeTab.click(page.findViewById(com.ca.jalvabex.customer.R.id.tv_confirm_payment_online));

        // The backend takes the order online with UnionPay; the pay step sends the payment to UnionPay's web page.
        assertTrue(HomeTab.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent toPay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentPayActivity.class.getName(), toPay.getComponent().getClassName());
        // Pressing confirm made the backend record UNIONPAY on the order, before any payment was
        // taken.
        assertEquals("UNIONPAY", order.paidWith);
        ActivityController<PaymentPayActivity> pay = Robolectric.buildActivity(PaymentPayActivity.class, toPay).setup();
        assertTrue(HomeTab.idleUntil(() -> shadowOf(pay.get()).peekNextStartedActivity() != null));
        Intent toWeb = shadowOf(pay.get()).getNextStartedActivity();
        assertEquals(PaymentWebActivity.class.getName(), toWeb.getComponent().getClassName());
        ActivityController<PaymentWebActivity> web = Robolectric.buildActivity(PaymentWebActivity.class, toWeb).setup();
        String url = toWeb.getStringExtra(PaymentWebActivity.PAYMENT_KEY_WEB_URL);
        // The web URL must carry the order's paymentOrderId, and the WebView must have loaded
        // exactly that URL.
        assertTrue(url, url.contains(order.paymentOrderId));
        assertEquals(url, shadowOf((android.webkit.WebView) web.get().findViewById(ca.jalvabex.android.payment.R.id.web_view)).getLastLoadedUrl());

        // Back from the web page (the UnionPay stand-in took no payment), the app finds the order unpaid.
        web.get().finish();
        // Pausing and resuming the pay activity, as when returning from the web page, is what
        // leads it to report that the payment has not arrived.
        pay.pause().resume();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("The payment has not arrived yet")));
        assertEquals(BackendStore.UNPAID, order.status);
    }
}
