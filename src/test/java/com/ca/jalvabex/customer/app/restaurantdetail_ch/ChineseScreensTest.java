package com.ca.jalvabex.customer.app.restaurantdetail_ch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantStorePointsCardView;
import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.ChGoodsReviewsFragment;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.ChRestaurantsListActivity;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.ChLandingPagePageActivity;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.ChRestaurantsSearchActivity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsDetailV2Activity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsActivity;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantDetailChActivity;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPointsDetailActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Chinese forms of the restaurant screens, reached as the app reaches them once its user picked Chinese. */
@RunWith(RobolectricTestRunner.class)
public class ChineseScreensTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @org.junit.After
    public void closeAll() {
        HomeTab.closeAll(); // a window a test left (a dialog) would take the next test's taps
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the filters' panel's words
    public void theListLinkOpensTheChineseListWithTheCitysRestaurants() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity list = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LIST, "{\"shippingType\":\"1\",\"link\":\"food\"}"), ChRestaurantsListActivity.class);
        // both, as the list dragged up shows them
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(list).contains("Lanzhou Noodle House")));
        assertTrue(HomeTab.texts(list).toString(), HomeTab.scrollUntil(list.findViewById(com.ca.jalvabex.customer.R.id.restaurants_list_vp),
                HomeTab.seen(list, Arrays.asList("Golden Dumpling", "Lanzhou Noodle House"))));
        // its category strip (all of them, chosen) and its filters' buttons
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(list).containsAll(Arrays.asList("All", "Rated 4.6+"))));
        HomeTab.drawn(list.findViewById(com.ca.jalvabex.customer.R.id.iv_left_back), list.findViewById(com.ca.jalvabex.customer.R.id.max_cart));
        // the filters' panel (the more icon's) lies over the list: a finger reaches its choices
        HomeTab.click(list.findViewById(com.ca.jalvabex.customer.R.id.restaurant_filter_more));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(list).contains("4.6+")));
        // its filters' words read on the panel, not on the list's strip and rows under it
        android.view.ViewGroup container = list.findViewById(com.ca.jalvabex.customer.R.id.restaurants_list_filter_container);
        for (int id : new int[] {com.ca.jalvabex.customer.R.id.item_restaurant_filter_arrow_name, com.ca.jalvabex.customer.R.id.item_restaurant_filter_name,
                com.ca.jalvabex.customer.R.id.restaurant_filter_name}) {
            for (View words : HomeTab.withId(container, id)) {
                if (!HomeTab.middleShows(words)) continue;
                double contrast = HomeTab.wordsContrast((android.widget.TextView) words);
                assertTrue(((android.widget.TextView) words).getText() + " " + contrast + ":1", contrast >= 4.5);
            }
        }
        // and each group's fold arrow drawn
        View[] arrows = HomeTab.withId(container, com.ca.jalvabex.customer.R.id.item_restaurant_filter_arrow_icon).stream().filter(HomeTab::middleShows).toArray(View[]::new);
        assertTrue(arrows.length > 0);
        HomeTab.drawn(arrows);
        HomeTab.click(HomeTab.views("4.6+").get(0));
        // its confirm button within reach: it closes the panel and applies the choice
        HomeTab.click(list.findViewById(com.ca.jalvabex.customer.R.id.dialog_restaurant_filter_sure));
        assertEquals(0, container.getChildCount());
        android.widget.TextView chosen = list.findViewById(com.ca.jalvabex.customer.R.id.restaurant_filter_number);
        assertTrue(chosen.isShown() && "1".contentEquals(chosen.getText()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the title bar's icons
    public void aRestaurantLinkOpensTheChineseRestaurantPageWithItsMenu() throws Exception {
        ca.jalvabex.common.utils.UserInfoHolder.getmInstance().clear(); // signed out: no offers over the tabs
        Activity main = HomeTab.openInChinese();
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantDetailChActivity.class);
        // The restaurant, its menu's recommended strip (its best sellers) and categories, and its goods from the first dish
        // on, with their prices, as the page dragged up shows them (the list is laid out once the first page of goods is
        // in, not scrolled to its end).
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Beef Noodle Soup")));
        // the "Order" tab starts below the title bar's back icon
        int[] tabAt = new int[2], backAt = new int[2];
        HomeTab.views("Order").get(0).getLocationOnScreen(tabAt);
        View back = page.findViewById(com.ca.jalvabex.customer.R.id.title_bar_card_view).findViewById(com.ca.jalvabex.customer.R.id.iv_back);
        back.getLocationOnScreen(backAt);
        assertTrue(tabAt[1] >= backAt[1] + back.getHeight());
        // and, at rest, is seen against what lies under it
        double contrast = HomeTab.contrastWithWhatLiesUnder(back);
        assertTrue(contrast + ":1", contrast >= 3);
        assertTrue(HomeTab.texts(page).toString(), HomeTab.scrollUntil(page.findViewById(com.ca.jalvabex.customer.R.id.content_page),
                HomeTab.seen(page, Arrays.asList("Lanzhou Noodle House", "Best sellers", "Noodles", "Sides", "Beef Noodle Soup", "CAD14.50"))));
        // the category column's names, the chosen one and the others (grey on their art), read at 4.5:1
        assertTrue(HomeTab.scrollUntil(page.findViewById(com.ca.jalvabex.customer.R.id.content_page), () -> HomeTab.withId(page.getWindow().getDecorView(),
                com.ca.jalvabex.customer.R.id.goods_category_name).stream().filter(HomeTab::middleShows).count() > 1));
        List<View> categories = HomeTab.withId(page.getWindow().getDecorView(), com.ca.jalvabex.customer.R.id.goods_category_name);
        for (View category : categories) {
            if (!HomeTab.middleShows(category)) continue;
            double words = HomeTab.wordsContrast((android.widget.TextView) category);
            assertTrue(((android.widget.TextView) category).getText() + " " + words + ":1", words >= 4.5);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts as wide as drawn
    public void theStorePointsCardOpensThePointsPageWithTheDishesThePointsRedeem() throws Exception {
        Activity main = HomeTab.openInChinese();
        BackendStore.User user = HomeTab.logInNewUser();
        // a completed CAD14.50 pick-up order at r1 earns 14 points there: Soy Milk (7) and Cucumber Salad (12) are in reach
        BackendStore store = Backend.store();
        BackendStore.Order order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 1, false).id, BackendStore.PICKUP, null, "card", null, null);
        store.settlePayment(order.sn);
        while (order.status != BackendStore.COMPLETED) store.advance(order.sn);
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantDetailChActivity.class);
        View root = page.getWindow().getDecorView();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.find(root, RestaurantStorePointsCardView.class) != null));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Beef Noodle Soup"))); // the menu in, with its mini cart
        View card = HomeTab.find(root, RestaurantStorePointsCardView.class);
        assertTrue(HomeTab.scrollUntil(page.findViewById(com.ca.jalvabex.customer.R.id.content_page), () -> reachable(page, card)));
        HomeTab.click(card);
        Activity points = HomeTab.start(page, RestaurantPointsDetailActivity.class);
        // the points, the rule they follow (the earning task), the dishes and the voucher (10 points) they redeem
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(points).containsAll(Arrays.asList("14", "1 point for each $1 of a completed order", "Cucumber Salad", "Soy Milk", "$5 off $30"))));
        assertFalse(HomeTab.texts(points).contains("Beef Noodle Soup"));
        // The rules link: the points rules the restaurant page brought, every dish among what points redeem.
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(((android.widget.ImageView) points.findViewById(com.ca.jalvabex.customer.R.id.iv_back)).getDrawable() != null);
        assertTrue(HomeTab.click(points.getString(com.ca.jalvabex.customer.R.string.voucher_rule)));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("Redeem", "Beef Noodle Soup"))));
        // the rule sheet shows every dish whole, its rule on at most two lines, its title above its button
        View sheet = HomeTab.find(com.ca.jalvabex.customer.app.p_restaurant.common.dialog.RestaurantDetailPointsExplainDialog.class);
        java.util.function.Function<String, android.widget.TextView> inSheet = text -> {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            sheet.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return (android.widget.TextView) found.get(0);
        };
        for (String dish : Arrays.asList("Beef Noodle Soup", "Dan Dan Noodles", "Cucumber Salad", "Soy Milk")) {
            assertTrue(dish, HomeTab.whole(inSheet.apply(dish)));
        }
        assertTrue(inSheet.apply("1 point for each $1 of a completed order").getLineCount() <= 2);
        int[] title = new int[2], sure = new int[2];
        sheet.findViewById(com.ca.jalvabex.customer.R.id.tv_points_explain_title).getLocationOnScreen(title);
        sheet.findViewById(com.ca.jalvabex.customer.R.id.tv_points_explain_sure).getLocationOnScreen(sure);
        assertTrue(title[1] + sheet.findViewById(com.ca.jalvabex.customer.R.id.tv_points_explain_title).getHeight() <= sure[1]);
        // the rule sheet's close drawn
        android.widget.ImageView close = HomeTab.find(com.ca.jalvabex.customer.app.p_restaurant.common.dialog.RestaurantDetailPointsExplainDialog.class)
                .findViewById(com.ca.jalvabex.customer.R.id.iv_points_explain_close);
        assertTrue(close.isShown() && close.getDrawable() != null);
    }

    /** A restaurant offering pick-up: its pick-up tab says how far the user (located at Toronto's city hall) is from it. */
    @Test
    public void theChineseRestaurantPagesPickUpTabSaysHowFarTheUserIs() throws Exception {
        HomeTab.locateInToronto();
        Activity main = HomeTab.openInChinese();
        Backend.store().pickUpRestaurants.add("r1");
        try {
            Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantDetailChActivity.class);
            assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts(page).contains("1.2 km away")));
            // the distance beside "Pick-up", both within the tab: a finger on the word chooses the tab
            assertTrue(HomeTab.click("Pick-up"));
            assertTrue(HomeTab.idleUntil(() -> HomeTab.views("Pick-up").get(0).isSelected()));
            // then Delivery, dragged above the mini cart: no loading stays over the page, and its back closes it
            View delivery = (View) HomeTab.views("Delivery").stream().filter(v -> v.getParent() instanceof
                    com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantDetailDoubleShippingTypeMagicIndicatorItemTitleView).findFirst().get().getParent();
            assertTrue(HomeTab.scrollUntil(page.findViewById(com.ca.jalvabex.customer.R.id.content_page), () -> reachable(page, delivery)));
            delivery.performClick(); // a finger's tap first asks the page to bring the tab on screen, which scrolls this page past it
            HomeTab.click(page.findViewById(com.ca.jalvabex.customer.R.id.title_bar_card_view).findViewById(com.ca.jalvabex.customer.R.id.iv_back));
            assertTrue(page.isFinishing());
        } finally {
            Backend.store().pickUpRestaurants.remove("r1");
        }
    }

    /** A dish with options on the Chinese page: its plus opens its attributes dialog, and the option picked goes into the cart with it,
     *  counted by the mini cart and the dish's row; picked again with another option, it goes in beside it; Buy now's confirm page
     *  and the order's detail show a line for each option. */
    @Test
    public void aDishWithOptionsGoesIntoTheCartFromItsChineseAttributesDialog() throws Exception {
        Activity main = HomeTab.openInChinese();
        BackendStore.User user = HomeTab.logInNewUser();
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantDetailChActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Beef Noodle Soup")));
        // the menu ends at the mini cart's top: the cart's bar lies over none of it
        View bar = page.findViewById(com.ca.jalvabex.customer.R.id.shop_cart_card);
        assertTrue(HomeTab.idleUntil(() -> bar.isShown() && bar.getHeight() > 0));
        assertTrue(page.findViewById(com.ca.jalvabex.customer.R.id.content_page).getBottom() <= bar.getTop());
        // first a dish by its plus (Cucumber Salad, CAD6.00)
        BackendStore.Cart cart = Backend.store().cartFor(user, "r1");
        assertTrue(HomeTab.scrollUntil(page.findViewById(android.R.id.content),
                () -> HomeTab.texts(page).contains("Cucumber Salad") && reachable(page, row(page, "Cucumber Salad").findViewById(com.ca.jalvabex.customer.R.id.add_icon))));
        assertFalse(row(page, "Cucumber Salad").findViewById(com.ca.jalvabex.customer.R.id.goods_status_tv).isShown()); // no options button
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(row(page, "Cucumber Salad").findViewById(com.ca.jalvabex.customer.R.id.add_icon));
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g3", 0) == 1));
        // its minus shows now, in a colour of its own beside the plus
        android.widget.ImageView minus = row(page, "Cucumber Salad").findViewById(com.ca.jalvabex.customer.R.id.reduce_icon);
        android.widget.ImageView plus = row(page, "Cucumber Salad").findViewById(com.ca.jalvabex.customer.R.id.add_icon);
        assertTrue(HomeTab.idleUntil(minus::isShown));
        assertNotEquals(((android.graphics.drawable.GradientDrawable) plus.getDrawable().getCurrent()).getColor().getDefaultColor(),
                ((android.graphics.drawable.GradientDrawable) minus.getDrawable().getCurrent()).getColor().getDefaultColor());
        // a finger on it takes the dish out: the "-" and the count go, the "+" keeps its place, and a second tap there adds
        // the dish back
        int[] before = new int[2], after = new int[2];
        plus.getLocationOnScreen(before);
        Thread.sleep(400);
        HomeTab.click(minus);
        assertTrue(HomeTab.idleUntil(() -> !cart.items.containsKey("r1g3") && !row(page, "Cucumber Salad").findViewById(com.ca.jalvabex.customer.R.id.reduce_icon).isShown()));
        View again = row(page, "Cucumber Salad").findViewById(com.ca.jalvabex.customer.R.id.add_icon);
        again.getLocationOnScreen(after);
        assertArrayEquals(before, after);
        Thread.sleep(400);
        HomeTab.click(again);
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g3", 0) == 1));
        assertTrue(HomeTab.texts(page).toString(), HomeTab.scrollUntil(page.findViewById(android.R.id.content),
                () -> HomeTab.texts(page).contains("Soy Milk") && reachable(page, row(page, "Soy Milk").findViewById(com.ca.jalvabex.customer.R.id.goods_status_tv))));
        View row = row(page, "Soy Milk");
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(row.findViewById(com.ca.jalvabex.customer.R.id.goods_status_tv)); // "Choose"
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("Temperature", "Hot", "Iced")) && HomeTab.optionsAnswered(page)));
        assertTrue(HomeTab.click("Iced"));
        assertTrue(HomeTab.click(page.getString(com.ca.jalvabex.customer.R.string.goods_addtocart)));
        assertTrue(HomeTab.idleUntil(() -> cart.items.getOrDefault("r1g4/Iced", 0) == 1 && !HomeTab.texts().contains("Temperature")));
        // the bar counts both dishes, and the Soy Milk row its one
        android.widget.TextView count = bar.findViewById(com.ca.jalvabex.customer.R.id.count);
        android.widget.TextView price = bar.findViewById(com.ca.jalvabex.customer.R.id.price_tv);
        assertTrue(count.getText() + " / " + price.getText(), HomeTab.idleUntil(() -> "2".contentEquals(count.getText()) && "9.50".contentEquals(price.getText())));
        android.widget.TextView inRow = row(page, "Soy Milk").findViewById(com.ca.jalvabex.customer.R.id.goods_count);
        assertTrue(inRow.isShown() && "1".contentEquals(inRow.getText()));
        // again, Hot: the bar counts both, the row its two
        Thread.sleep(400);
        HomeTab.click(row(page, "Soy Milk").findViewById(com.ca.jalvabex.customer.R.id.goods_status_tv));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Temperature") && HomeTab.optionsAnswered(page)));
        assertTrue(HomeTab.click("Hot"));
        assertTrue(HomeTab.click(page.getString(com.ca.jalvabex.customer.R.string.goods_addtocart)));
        assertTrue(HomeTab.idleUntil(() -> "3".contentEquals(count.getText()) && "13.00".contentEquals(price.getText()) 
                && "2".contentEquals(((android.widget.TextView) row(page, "Soy Milk").findViewById(com.ca.jalvabex.customer.R.id.goods_count)).getText())));
        Thread.sleep(400);
        HomeTab.click(page.findViewById(com.ca.jalvabex.customer.R.id.buy_now));
        assertTrue(HomeTab.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null));
        Activity confirm = HomeTab.start(page, com.ca.jalvabex.customer.app.p_order.create.view.CreateOrderActivity.class);
        assertTrue(HomeTab.texts(confirm).toString(), HomeTab.idleUntil(() -> HomeTab.texts(confirm).containsAll(Arrays.asList("Soy Milk", "Iced", "Hot"))));
        // the order placed keeps them: its detail's receipt, unfolded, shows both
        com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity.startOrderDetailActivity(page,
                Backend.store().placeOrder(user, cart.id, BackendStore.PICKUP, null, "card", null, null).sn);
        Activity detail = HomeTab.start(page, com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity.class);
        String fold = detail.getString(com.ca.jalvabex.customer.R.string.order_detail_receipt_group_fold_text);
        assertTrue(HomeTab.scrollUntil(detail.findViewById(android.R.id.content), () -> HomeTab.texts(detail).contains(fold)));
        Thread.sleep(400);
        assertTrue(HomeTab.click(fold));
        assertTrue(HomeTab.texts(detail).toString(), HomeTab.scrollUntil(detail.findViewById(android.R.id.content),
                HomeTab.seen(detail, Arrays.asList("Soy Milk", "Iced", "Hot"))));
    }

    /** A dish's page opened from the Chinese menu: its reviews card's "more" opens the dish's reviews in their Chinese
     *  form (ChGoodsReviewsFragment), listing the seed's reviews of the dish. */
    @Test
    public void aDishsMoreReviewsOpenItsChineseReviewsList() throws Exception {
        Activity main = HomeTab.openInChinese();
        HomeTab.logInNewUser();
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantDetailChActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Beef Noodle Soup")));
        assertTrue(HomeTab.scrollUntil(page.findViewById(com.ca.jalvabex.customer.R.id.content_page), () -> reachable(page, HomeTab.views("Beef Noodle Soup").get(0))));
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(HomeTab.click("Beef Noodle Soup"));
        assertTrue(HomeTab.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null)); // opened once the dish is read
        Activity dish = HomeTab.start(page, GoodsDetailV2Activity.class);
        assertTrue(HomeTab.idleUntil(() -> dish.findViewById(com.ca.jalvabex.customer.R.id.more_evaluate_tv).isShown()));
        Thread.sleep(400);
        HomeTab.click(dish.findViewById(com.ca.jalvabex.customer.R.id.more_evaluate_tv));
        assertTrue(HomeTab.idleUntil(() -> shadowOf(dish).peekNextStartedActivity() != null));
        Activity reviews = HomeTab.start(dish, GoodsReviewsActivity.class);
        // both, as the list dragged up shows them
        assertTrue(HomeTab.texts(reviews).toString(), HomeTab.scrollUntil(reviews.findViewById(android.R.id.content),
                HomeTab.seen(reviews, Arrays.asList("Best hand-pulled noodles in town", "Arrived cold"))));
        assertTrue(((androidx.fragment.app.FragmentActivity) reviews).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChGoodsReviewsFragment));
    }

    /** A set dish on the Chinese page: its part with parts of its own (the Bento's side) opens the dialog's group page. */
    @Test
    public void aSetDishsPartOpensItsGroupPageInTheChineseAttributesDialog() throws Exception {
        chooseTheSushiSet();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("Set", "Bento", "Miso Soup"))));
        assertTrue(HomeTab.click("Bento"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("Side", "Edamame", "Seaweed Salad"))));
    }

    /** A set dish's part with plain options (the Miso Soup's temperature) opens the Chinese options dialog. */
    @Test
    public void aSetDishsPartWithOptionsOpensTheChineseOptionsDialog() throws Exception {
        Activity page = chooseTheSushiSet();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Miso Soup")));
        assertTrue(HomeTab.click("Miso Soup"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.find(
                com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.ChGoodAttributesOptionsDialogFragment.class) != null));
        assertTrue(HomeTab.texts().containsAll(Arrays.asList("Temperature", "Hot", "Warm")));
    }

    /** r3's Chinese page: the set dish's "Choose" (its attributes dialog). */
    private static Activity chooseTheSushiSet() throws Exception {
        Activity main = HomeTab.openInChinese();
        HomeTab.logInNewUser();
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r3\"}"), RestaurantDetailChActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Salmon Roll")));
        assertTrue(HomeTab.scrollUntil(page.findViewById(com.ca.jalvabex.customer.R.id.content_page),
                () -> HomeTab.texts(page).contains("Sushi Set") && reachable(page, row(page, "Sushi Set").findViewById(com.ca.jalvabex.customer.R.id.goods_status_tv))));
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(row(page, "Sushi Set").findViewById(com.ca.jalvabex.customer.R.id.goods_status_tv)); // "Choose"
        return page;
    }

    /** Whether the view's middle lies between the restaurant page's title bar and its mini cart (or the screen's foot),
     *  where a finger reaches it. */
    private static boolean reachable(Activity page, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int middle = at[1] + view.getHeight() / 2;
        View title = page.findViewById(com.ca.jalvabex.customer.R.id.title_bar_card_view);
        View cart = page.findViewById(com.ca.jalvabex.customer.R.id.shop_cart_card);
        int[] titleAt = new int[2];
        title.getLocationOnScreen(titleAt);
        int[] cartAt = new int[2];
        cart.getLocationOnScreen(cartAt);
        int foot = cart.isShown() ? cartAt[1] : page.getWindow().getDecorView().getHeight();
        return view.isShown() && middle >= titleAt[1] + title.getHeight() && middle < foot;
    }

    /** The menu's row (a RecyclerView child) that shows the text. */
    private static View row(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void aClosedRestaurantsChinesePageOffersTheOpenOnesNearbyAndOpensTheOneTapped() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity other = HomeTab.openTheOpenOneFromAClosedRestaurant(main, RestaurantDetailChActivity.class,
                com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantStatusChBottomSheetDialogFragment.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(other).containsAll(Arrays.asList("Lanzhou Noodle House", "Beef Noodle Soup"))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    public void theLandingAndSearchLinksOpenTheirChineseForms() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"dumpling\",\"title\":\"Dumpling days\"}"),
                ChLandingPagePageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Golden Dumpling")));
        assertFalse(HomeTab.texts(landing).contains("Lanzhou Noodle House"));
        View root = landing.getWindow().getDecorView();
        assertTrue(((android.widget.ImageView) landing.findViewById(com.ca.jalvabex.customer.R.id.landing_back_iv)).getDrawable() != null);
        assertFalse(landing.findViewById(com.ca.jalvabex.customer.R.id.error_back_iv).isShown()); // loaded: no error's back
        // a row's orange score as far from its art as that orange can be from anything light (3:1, on white)
        double score = HomeTab.wordsContrast((android.widget.TextView) HomeTab.withId(root, com.ca.jalvabex.customer.R.id.restaurant_item_mark).get(0));
        assertTrue(score + ":1", score >= 3);
        // a filter button chosen by a finger: its white words on its art at 4.5:1
        HomeTab.click(HomeTab.withId(root, com.ca.jalvabex.customer.R.id.restaurant_filter_name).get(0));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.withId(root, com.ca.jalvabex.customer.R.id.restaurant_filter_name).stream()
                .anyMatch(v -> ((android.widget.TextView) v).getCurrentTextColor() == android.graphics.Color.WHITE)));
        for (View button : HomeTab.withId(root, com.ca.jalvabex.customer.R.id.restaurant_filter_name)) {
            double words = HomeTab.wordsContrast((android.widget.TextView) button);
            assertTrue(((android.widget.TextView) button).getText() + " " + words + ":1", words >= 4.5);
        }
        HomeTab.drawn(landing.findViewById(com.ca.jalvabex.customer.R.id.restaurant_filter_more));
        Activity search = HomeTab.follow(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), ChRestaurantsSearchActivity.class);
        HomeTab.find(search.getWindow().getDecorView(), android.widget.EditText.class).setText("dump");
        View searchRoot = search.getWindow().getDecorView();
        assertTrue(HomeTab.idleUntil(() -> !HomeTab.withId(searchRoot, com.ca.jalvabex.customer.R.id.iv_close_search_restaurant).isEmpty()));
        HomeTab.drawn(HomeTab.withId(searchRoot, com.ca.jalvabex.customer.R.id.iv_left_back_title).get(0), HomeTab.withId(searchRoot, com.ca.jalvabex.customer.R.id.iv_close_search_restaurant).get(0));
    }

    /** The Chinese search, searched as the English one is: its delivery results page lists the matching restaurants. */
    @Test
    public void theChineseSearchListsTheMatchingRestaurants() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity search = HomeTab.follow(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), ChRestaurantsSearchActivity.class);
        android.widget.EditText box = HomeTab.find(search.getWindow().getDecorView(), android.widget.EditText.class);
        box.setText("dump");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) search).getSupportFragmentManager();
        // the results page's delivery tab
        assertTrue(HomeTab.idleUntil(() -> fragments.getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.ChRestaurantsResultWMFragment)));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Golden Dumpling")));
        assertFalse(HomeTab.texts(search).contains("Lanzhou Noodle House"));
    }

    /** A Chinese search that finds nothing: the city's restaurants, recommended instead. */
    @Test
    public void aChineseSearchFindingNothingRecommendsTheCitysRestaurants() throws Exception {
        Activity search = HomeTab.follow(HomeTab.openInChinese(), RouteEnums.RESTAURANT_SEARCH.fullLink(), ChRestaurantsSearchActivity.class);
        android.widget.EditText box = HomeTab.find(search.getWindow().getDecorView(), android.widget.EditText.class);
        box.setText("pizza");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Lanzhou Noodle House")));
    }

    @Test
    public void theChineseFormsOfTheOtherScreensOpenFromTheirCallers() throws Exception {
        // Each Chinese screen opened as its caller opens it for a user who picked Chinese, and left to load.
        Activity main = HomeTab.openInChinese();
        HomeTab.logInNewUser();
        com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantRoute.Companion.getInstance()
                .startSimilarMerchantActivity(main, "r1", 1, false, null);
        HomeTab.start(main, com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.view.ChSimilarMerchantActivity.class);
        settle();
        com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingBaseActivity.Companion.startAct(main, "1", "o1", null);
        Activity pursuit = HomeTab.start(main, com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.view.ChPursuitRestLandingActivity.class);
        settle();
        assertTrue(((android.widget.ImageView) pursuit.findViewById(com.ca.jalvabex.customer.R.id.iv_back)).getDrawable() != null); // at rest
        HomeTab.follow(main, RouteEnums.RESTAURANT_FAVORITE.fullLink(),
                com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.view.MiniRestaurantFavouriteListActivity.class);
        settle();
        // as the Chinese reviews view opens the folded reviews, through the app's feature provider
        com.ca.jalvabex.spi.ServiceRegistry.INSTANCE.findServiceLoader(com.ca.jalvabex.domain.providers.FeatureMainProvider.class).iterator().next()
                .startChFoldedEvaluationActivity(main, new com.ca.jalvabex.model.restaurant.evaluate.ChFoldedEvaluateModule(
                        "r1", 1, null, null, null, java.util.Arrays.asList("e1"), false, true));
        HomeTab.start(main, com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.ChFoldedEvaluateActivity.class);
        settle();
        // the restaurants-and-dishes landing page, through the landing route's door (as the English test opens its form)
        com.ca.jalvabex.customer.app.p_restaurant.loadingpage.common.LoadingPageRoute.Companion.getInstance()
                .startRestaurantAndGoodLoadingPageActivity(main, "1", "dumpling", "Dumplings", null, null, null, null, null);
        HomeTab.start(main, com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.ChRestaurantAndGoodLandingPagePageActivity.class);
        settle();
        // a restaurant's dish ranking, as the English test opens its form
        com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity.Companion.startGoodsRankingListActivity(main,
                new com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel("r1", null, null, 1, true, null, null, null));
        HomeTab.start(main, com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity.class);
        settle();
    }

    /** The Chinese page's switch bar: its review page, with the restaurant's delivery reviews, and its in-store tab. */
    @Test
    public void theChineseRestaurantPagesReviewTabListsItsReviews() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantDetailChActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("Beef Noodle Soup")));
        assertTrue(HomeTab.click("Reviews"));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantReviewParentFragment && f.isVisible())));
        // the newest first
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).containsAll(Arrays.asList("Arrived cold", "Ana"))));
        // over the tabs, the notes of diners' visits
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).containsAll(Arrays.asList("Ask for the chili oil", "Window seats for two", "Go before the lunch rush"))));
        // r1 has reviews of in-store visits too: their tab, its headline, filter tags and reviews
        assertTrue(HomeTab.click("In-store"));
        assertTrue(HomeTab.idleUntil(() -> fragments.getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment.RestaurantInStoreReviewFragment && f.isVisible())));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).containsAll(Arrays.asList("5.0 from 1 visits", "Positive 1", "Watched the noodles pulled at the counter", "Lin"))));
    }

    /** The super coupon's restaurants for a user who picked Chinese: the category list's plain (mini) list (its
     *  reconstructed list is 200dp high: the first row shows). */
    @Test
    public void theSuperCouponListShowsTheCitysRestaurantsInItsChineseForm() throws Exception {
        Activity main = HomeTab.openInChinese();
        HomeTab.logInNewUser();
        Activity list = HomeTab.follow(main, HomeTab.link(RouteEnums.SUPER_COUPON_CATEGORY_RESTAURANT_LIST, "{\"link\":\"dumpling\",\"superCouponId\":\"c1\"}"),
                com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponCategoryRestaurantListActivity.class);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponMiniRestaurantsListFragment)));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(list).contains("Lanzhou Noodle House")));
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(1000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
