package com.ca.jalvabex.customer.app.onlinepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.start.HomeTab;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paying an order online from its order (the app/skip/online_pay route), with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class PayOnlineFromOrderTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void payOnlineShowsTheOrdersAmountFromTheBackend() throws Exception {
        Activity main = HomeTab.open();
        BackendStore store = Backend.store();
        String mobile = "4165550" + (100 + System.nanoTime() % 899);
        String[] tokens = store.login(mobile, store.sendCode(mobile));
        UserInfoHolder.getmInstance().setTokens(tokens[0], tokens[1]);
        BackendStore.User user = store.auth(tokens[0]);
        JsonObject restaurant = store.findRestaurants(null, null).get(0);
        BackendStore.Cart cart = store.cartFor(user, restaurant.get("id").getAsString());
        String dish = restaurant.getAsJsonArray("categories").get(0).getAsJsonObject().getAsJsonArray("goods").get(0)
                .getAsJsonObject().get("id").getAsString();
        store.changeItem(user, cart.id, dish, 2, false);
        BackendStore.Order order = store.placeOrder(user, cart.id, BackendStore.PICKUP, null, "cash", null, null);

        // As the order's "pay online" button does.
        JustRouter.getInstance().path("/app/skip/online_pay").withString("KEY_ORDER_SN", order.sn).navigation(main);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlinePaymentActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(OnlinePaymentActivity.class, next).setup();
        String amount = BackendStore.money(order.quote.totalCents());
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains(amount)));
    }

    @Test
    public void courierHomeShowsTheOrdersCourier() throws Exception {
        Activity main = HomeTab.open();
        BackendStore store = Backend.store();
        String mobile = "4165551" + (100 + System.nanoTime() % 899);
        String[] tokens = store.login(mobile, store.sendCode(mobile));
        UserInfoHolder.getmInstance().setTokens(tokens[0], tokens[1]);
        BackendStore.User user = store.auth(tokens[0]);
        JsonObject restaurant = store.findRestaurants(null, null).get(0);
        BackendStore.Cart cart = store.cartFor(user, restaurant.get("id").getAsString());
        String dish = restaurant.getAsJsonArray("categories").get(0).getAsJsonObject().getAsJsonArray("goods").get(0)
                .getAsJsonObject().get("id").getAsString();
        store.changeItem(user, cart.id, dish, 1, false);
        BackendStore.Order order = store.placeOrder(user, cart.id, BackendStore.PICKUP, null, "cash", null, null);
        store.assignCourier(order.sn, "Sam Rider");

        // As the order detail's courier card does.
        com.ca.jalvabex.android.deliverer.view.DelivererHomeActivity.Companion.startDelivererHomeActivity(main, order.sn);
        Intent next = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(com.ca.jalvabex.android.deliverer.view.DelivererHomeActivity.class, next).setup();
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains("Sam Rider")));
    }
}
