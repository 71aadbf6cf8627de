package com.ca.jalvabex.customer.app.groupdelivery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.address.change.view.activity.AddressChangeActivity;
import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.ca.jalvabex.domain.logic.route.RouteEnums;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/** Group delivery pages as their app link opens them (the errand link: HomeTab.openErrand), with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class GroupDeliveryFromLinkTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    /** Follows an app link from the main screen of a user in a city; returns the screen it starts. */
    private static Intent follow(String link) throws Exception {
        return follow(HomeTab.open(), link);
    }

    private static Intent follow(Activity from, String link) {
        LinkSkipActivityManager.INSTANCE.skipActivity(from, link, null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Drags the page's top away (its calendar and meal bars stay pinned); returns the list of groups under them, which
     *  is on the screen now. */
    private static View topDraggedAway(Activity page) {
        View top = page.findViewById(R.id.appBarSharedDelivery);
        HomeTab.drag(top, top.getHeight() / 2);
        return page.findViewById(R.id.rvSharedDelivery);
    }

    /** Taps confirm order's pay button, past its double-tap guard (which counts real time). */
    private static void tapPay(Activity confirm) throws InterruptedException {
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        HomeTab.click(confirm.findViewById(R.id.confirm_order_bottom_pay_shop_car));
    }

    /** Whether a view of the page shows the text whole (nothing of it cut off). */
    private static boolean whole(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(v -> v.isShown() && HomeTab.whole(v));
    }

    @Test
    public void groupDeliveryLinkShowsTheDaysGroupsAndJoiningOneOpensItsRestaurantWhoseOrderGoesWithTheGroup() throws Exception {
        String tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString();
        BackendStore store = Backend.store();
        BackendStore.GroupDelivery lunch = store.openGroupDelivery("Office lunch", tomorrow, "Noodles", "Lunch", "r1");
        store.openGroupDelivery("Office dinner", tomorrow, "Noodles", "Dinner", "r2");
        store.addDeliveryPlace(store.dropOffs, lunch.sn, "", "500 University Ave, Toronto", 43.6590, -79.3900);
        JsonObject bay = store.addDeliveryPlace(store.dropOffs, lunch.sn, "", "20 Bay St, Toronto", 43.6420, -79.3770);
        BackendStore.User user = HomeTab.logInNewUser();
        store.paidWith(user, "ALIPAY");
        store.changeItem(user, null, "r1g1", 2, false);

        Intent next = follow(RouteEnums.GROUP_DELIVERY.fullLink());
        assertEquals(GroupDeliveryActivity.class.getName(), next.getComponent().getClassName());
        GroupDeliveryActivity page = Robolectric.buildActivity(GroupDeliveryActivity.class, next).setup().get();
        // The calendar selects tomorrow, the first day with a group; its groups and their restaurants are listed, as the
        // page dragged up shows them.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Office lunch")));
        // The chosen day lies in the calendar's strip with the week's other days, where a finger reaches it.
        ArrayList<View> days = new ArrayList<>();
        page.findViewById(R.id.chooseDay).findViewsWithText(days, String.valueOf(LocalDate.parse(tomorrow).getDayOfMonth()), View.FIND_VIEWS_WITH_TEXT);
        days.removeIf(day -> !((android.widget.TextView) day).getText().toString().equals(String.valueOf(LocalDate.parse(tomorrow).getDayOfMonth())));
        assertEquals(1, days.size());
        HomeTab.click(days.get(0));
        // A finger on the address opens the address change page.
        HomeTab.click(page.findViewById(R.id.tv_address_shared_deliver));
        assertEquals(AddressChangeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Dragged 30dp, the top's white band fades in behind its address and "Delivery to", which turn dark for it.
        HomeTab.drag(page.findViewById(R.id.appBarSharedDelivery), (int) (30 * page.getResources().getDisplayMetrics().density));
        View band = page.findViewById(R.id.v_title_bg_shared_delivery);
        ViewGroup top = (ViewGroup) band.getParent();
        Rect under = new Rect(), word = new Rect();
        band.getGlobalVisibleRect(under);
        for (int id : new int[] {R.id.tv_address_shared_deliver, R.id.tv_delivery_to}) {
            page.findViewById(id).getGlobalVisibleRect(word);
            assertTrue(under + " " + word, under.contains(word) && top.indexOfChild(band) < top.indexOfChild((View) page.findViewById(id).getParent()));
        }
        assertTrue(HomeTab.texts(page).toString(), HomeTab.scrollUntil(topDraggedAway(page),
                HomeTab.seen(page, List.of("Office dinner", "Office lunch", "Lanzhou Noodle House", "Golden Dumpling"))));

        // Joining: a restaurant of the group, dragged back down to, opens its page for the group.
        View list = page.findViewById(R.id.rvSharedDelivery);
        for (int i = 0; i < 10 && !whole(page, "Lanzhou Noodle House"); i++) HomeTab.drag(list, -list.getHeight() / 2);
        // The open group's restaurant offers its order button (not "ended"), and a finger on it joins.
        ArrayList<View> names = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(names, "Lanzhou Noodle House", View.FIND_VIEWS_WITH_TEXT);
        View row = names.stream().filter(View::isShown).findFirst().get();
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        TextView order = row.findViewById(R.id.tv_place_order_merchant);
        assertEquals(page.getString(R.string.sharedDelivery_placeOrder), order.getText().toString());
        HomeTab.click(order);
        Intent restaurant = shadowOf(page).getNextStartedActivity();
        assertTrue(restaurant.toUri(0), restaurant.toUri(0).contains(lunch.sn));
        // The page it opens, found by the merchant's number the list gives, shows the restaurant's menu.
        Activity menu = Robolectric.buildActivity(Class.forName(restaurant.getComponent().getClassName()).asSubclass(Activity.class), restaurant).setup().get();
        assertTrue(HomeTab.texts(menu).toString(), HomeTab.idleUntil(() -> HomeTab.texts(menu).contains("Beef Noodle Soup")));

        // Its checkout: confirm order takes the order to one of the group's drop-offs, which its card lets the user change on
        // the group's drop-off page; placed, the order is the group's (shipping type 12), at the drop-off chosen.
        assertTrue(HomeTab.idleUntil(() -> menu.findViewById(R.id.buy_now) != null && menu.findViewById(R.id.buy_now).isShown()));
        Thread.sleep(400); // past the double-tap guard, which counts real time
        HomeTab.click(menu.findViewById(R.id.buy_now));
        assertTrue(HomeTab.idleUntil(() -> shadowOf(menu).peekNextStartedActivity() != null));
        Activity confirm = HomeTab.start(menu, com.ca.jalvabex.customer.app.order.view.ConfirmOrderActivity.class);
        assertTrue(HomeTab.texts(confirm).toString(), HomeTab.idleUntil(() -> HomeTab.texts(confirm).contains("500 University Ave, Toronto")));
        Thread.sleep(400);
        HomeTab.click(HomeTab.find(confirm.getWindow().getDecorView(), com.ca.jalvabex.customer.app.order.view.address.widget.SharedConcentrateCardView.class));
        Intent toDrops = shadowOf(confirm).getNextStartedActivity();
        Activity drops = Robolectric.buildActivity(com.ca.jalvabex.customer.app.address.view.BulkAddressActivity.class, toDrops).setup().get();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(drops).stream().anyMatch(t -> t.endsWith("20 Bay St, Toronto"))));
        HomeTab.click(HomeTab.texts(drops).stream().filter(t -> t.endsWith("20 Bay St, Toronto")).findFirst().get());
        shadowOf(confirm).receiveResult(toDrops, shadowOf(drops).getResultCode(), shadowOf(drops).getResultIntent());
        assertTrue(HomeTab.texts(confirm).toString(), HomeTab.idleUntil(() -> HomeTab.texts(confirm).contains("20 Bay St, Toronto")));
        // the pay button asks for a time first; one chosen, it places the order
        tapPay(confirm);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().stream().filter(t -> t.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d")).findFirst().map(HomeTab::click).orElse(false)));
        tapPay(confirm);
        assertTrue(HomeTab.idleUntil(() -> !store.orders(user).isEmpty()));
        BackendStore.Order placed = store.orders(user).get(0);
        assertEquals(List.of(BackendStore.GROUP_DELIVERY, lunch.sn, bay.get("id").getAsString()), List.of(placed.shippingType, placed.bulkSn, placed.addressId));
        // its detail says where it goes: its drop-off, and unfolded, its group
        com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity.startOrderDetailActivity(menu, placed.sn);
        Activity detail = HomeTab.start(menu, com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity.class);
        String fold = detail.getString(R.string.order_detail_group_info_wm_fold_text);
        assertTrue(HomeTab.texts(detail).toString(), HomeTab.scrollUntil(detail.findViewById(android.R.id.content),
                () -> HomeTab.texts(detail).containsAll(List.of("20 Bay St, Toronto", fold))));
        Thread.sleep(400);
        assertTrue(HomeTab.click(fold));
        assertTrue(HomeTab.texts(detail).toString(), HomeTab.idleUntil(() -> HomeTab.texts(detail).contains("Office lunch")));
    }

    @Test
    public void inChineseAGroupsOrderFromTheNewConfirmPageGoesInItsGroup() throws Exception {
        BackendStore store = Backend.store();
        BackendStore.GroupDelivery team = store.openGroupDelivery("Team lunch", LocalDate.now(ZoneOffset.UTC).plusDays(1).toString(), "Noodles", "Lunch", "r1");
        store.addDeliveryPlace(store.dropOffs, team.sn, "", "500 University Ave, Toronto", 43.6590, -79.3900);
        BackendStore.User user = HomeTab.logInNewUser();
        store.paidWith(user, "ALIPAY");
        store.changeItem(user, null, "r1g1", 2, false);
        GroupDeliveryActivity page = Robolectric.buildActivity(GroupDeliveryActivity.class, follow(HomeTab.openInChinese(), RouteEnums.GROUP_DELIVERY.fullLink())).setup().get();
        assertTrue(HomeTab.texts(page).toString(), HomeTab.scrollUntil(topDraggedAway(page), () -> whole(page, "Team lunch")));
        // the group's own row: its title's item in the list, its restaurant's order button
        View item = HomeTab.views("Team lunch").get(0);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        HomeTab.click(item.findViewById(R.id.tv_place_order_merchant));
        Intent restaurant = shadowOf(page).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(Class.forName(restaurant.getComponent().getClassName()).asSubclass(Activity.class), restaurant).setup().get();
        assertTrue(HomeTab.texts(menu).toString(), HomeTab.idleUntil(() -> menu.findViewById(R.id.buy_now) != null && menu.findViewById(R.id.buy_now).isShown()));
        Thread.sleep(400); // past the double-tap guard, which counts real time
        HomeTab.click(menu.findViewById(R.id.buy_now));
        // its checkout opens the new confirm page (Chinese) at the group's drop-off; the time chosen there carries the group,
        // its bubble says when the order is delivered, and the order placed goes in the group
        assertTrue(HomeTab.idleUntil(() -> shadowOf(menu).peekNextStartedActivity() != null));
        Activity confirm = HomeTab.start(menu, com.ca.jalvabex.customer.app.p_order.create.view.CreateOrderActivity.class);
        assertTrue(HomeTab.texts(confirm).toString(), HomeTab.idleUntil(() -> HomeTab.texts(confirm).contains("500 University Ave, Toronto")));
        Thread.sleep(400);
        HomeTab.click(confirm.findViewById(R.id.cv_order_immediately_time));
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().stream().anyMatch(t -> t.startsWith("Your order is delivered ")));
        HomeTab.click(confirm.findViewById(R.id.tv_pay_submit));
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> !store.orders(user).isEmpty()));
        BackendStore.Order placed = store.orders(user).get(0);
        assertEquals(List.of(BackendStore.GROUP_DELIVERY, team.sn), List.of(placed.shippingType, placed.bulkSn));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    public void choosingAMealTimeListsThatMealsGroupsOnly() throws Exception {
        String tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString();
        Backend.store().openGroupDelivery("Early breakfast", tomorrow, "Noodles", "Breakfast", "r1");
        Backend.store().openGroupDelivery("Late supper", tomorrow, "Noodles", "Supper", "r2");

        GroupDeliveryActivity page = Robolectric.buildActivity(GroupDeliveryActivity.class, follow(RouteEnums.GROUP_DELIVERY.fullLink())).setup().get();
        assertTrue(HomeTab.idleUntil(() -> page.findViewById(R.id.meal_filter).isShown()));
        assertTrue(HomeTab.texts(page).toString(), HomeTab.scrollUntil(topDraggedAway(page), () -> HomeTab.texts(page).contains("Early breakfast")));
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Supper"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Late supper") && !HomeTab.texts().contains("Early breakfast")));
        // the chosen meal's and the restaurants' status buttons' white words read on their art at 4.5:1; a day without
        // groups, greyed, is as far from its art as its grey can be (2.3:1, on white)
        View root = page.getWindow().getDecorView();
        List<View> words = new ArrayList<>(HomeTab.withId(root, R.id.tv_place_order_merchant));
        assertTrue(!words.isEmpty());
        words.addAll(HomeTab.views("Supper"));
        for (View word : words) {
            double contrast = HomeTab.wordsContrast((android.widget.TextView) word);
            assertTrue(((android.widget.TextView) word).getText() + " " + contrast + ":1", contrast >= 4.5);
        }
        List<View> greyed = new ArrayList<>();
        for (View day : HomeTab.withId(root, R.id.tv_day_choose_day)) {
            if (((android.widget.TextView) day).getCurrentTextColor() == 0xFFAAAAAA) greyed.add(day);
        }
        assertTrue(!greyed.isEmpty());
        for (View day : greyed) assertTrue(HomeTab.wordsContrast((android.widget.TextView) day) >= 2.3);
    }
}
