package com.ca.jalvabex.customer.app.restaurantdetail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.android.restaurant.maxshoppingcart.view.MaxShoppingCartActivity;
import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRestaurantNormalView;
import com.ca.jalvabex.customer.app.order.view.ConfirmOrderActivity;
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.view.SimpleRestaurantLandingPageActivity;
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.view.EnSimilarMerchantActivity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantCategoryTitleView;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantWidget;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

/** The restaurant page as a user reaches it from the Home tab, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantFromHomeTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        Backend.start();
    }

    @After
    public void signOut() {
        UserInfoHolder.getmInstance().clear();
        HomeTab.closeAll(); // a window a test left (a dialog) would take the next test's taps
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the title bar's icons
    public void tappingARestaurantOnHomeOpensItsMenu() throws Exception {
        Activity main = HomeTab.open();
        // The English home lists the city's restaurants from the backend's feed (v3, dataModule blocks).
        assertTrue(HomeTab.click("Lanzhou Noodle House"));
        // The feed's restaurant carries an app link (ft_link://app/skip/restaurant), which the route turns into the page.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RestaurantActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(RestaurantActivity.class, next).setup().get();
        HomeTab.idleUntil(() -> HomeTab.texts().contains("Beef Noodle Soup"));
        // its header and Order / Reviews / Merchant tabs lie on the page's own background: the app bar draws no colour
        assertEquals(null, page.findViewById(R.id.app_bar_layout).getBackground());
        // at rest, the title bar's white back icon is seen against what lies under it
        View back = page.findViewById(R.id.title_bar_card_view).findViewById(R.id.iv_back);
        double contrast = HomeTab.contrastWithWhatLiesUnder(back);
        assertTrue(contrast + ":1", contrast >= 3);
        // The restaurant's link opens its page: name and rating from the detail, its recommended strip (the restaurant's
        // best sellers), and the first category with its goods and their prices.
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().containsAll(Arrays.asList("Lanzhou Noodle House", "4.7", "Best sellers", "Noodles", "Beef Noodle Soup", "CAD14.50")));
    }

    /** With the search config's userUnlikeOpen on, a long press on a landing page's restaurant opens its feedback popup,
     *  whose "find similar" opens the similar restaurants page. */
    @Test
    public void aLongPressOnALandingPagesRestaurantOffersSimilarOnes() throws Exception {
        Backend.store().switchConfig.addProperty("userUnlikeOpen", true);
        try {
            Activity landing = HomeTab.follow(HomeTab.open(), HomeTab.link(RouteEnums.RESTAURANT_LANDING,
                    "{\"shippingType\":\"1\",\"link\":\"dumpling\",\"title\":\"Dumpling days\"}"), SimpleRestaurantLandingPageActivity.class);
            assertTrue(HomeTab.idleUntil(() -> HomeTab.find(landing.getWindow().getDecorView(), NormalRestaurantWidget.class) != null));
            HomeTab.longPress(HomeTab.find(landing.getWindow().getDecorView(), NormalRestaurantWidget.class));
            assertTrue(HomeTab.idleUntil(() -> {
                View similar = landing.getWindow().getDecorView().findViewById(R.id.ll_find_similarity_view);
                return similar != null && similar.isShown();
            }));
            Thread.sleep(400);
            tap(R.id.ll_find_similarity_view);
            HomeTab.start(landing, EnSimilarMerchantActivity.class);
        } finally {
            Backend.store().switchConfig.remove("userUnlikeOpen");
        }
    }

    /** The same popup from a restaurant row of the English home feed (anchored on the row's photo), its dislike entry
     *  with the dislike icon. */
    @Test
    public void aLongPressOnAHomeFeedRestaurantOpensItsFeedbackPopup() throws Exception {
        Backend.store().switchConfig.addProperty("userUnlikeOpen", true);
        try {
            Activity main = HomeTab.open();
            assertTrue(HomeTab.idleUntil(() -> HomeTab.find(main.getWindow().getDecorView(), EnRestaurantNormalView.class) != null));
            HomeTab.longPress(HomeTab.find(main.getWindow().getDecorView(), EnRestaurantNormalView.class));
            assertTrue(HomeTab.idleUntil(() -> {
                View similar = main.getWindow().getDecorView().findViewById(R.id.ll_find_similarity_view);
                return similar != null && similar.isShown();
            }));
            // its dislike entry (the restaurant is not disliked yet) shows the dislike icon
            android.widget.ImageView icon = main.getWindow().getDecorView().findViewById(R.id.iv_function_icon);
            assertEquals(R.drawable.restauarnt_dislike_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        } finally {
            Backend.store().switchConfig.remove("userUnlikeOpen");
        }
    }

    /** Signed in, the same popup's dislike entry asks why: the app's own four reasons (the backend sends none), each in
     *  words of its own. */
    @Test
    public void aHomeFeedRestaurantsDislikeOffersFourDifferentReasons() throws Exception {
        Backend.store().switchConfig.addProperty("userUnlikeOpen", true);
        try {
            Activity main = HomeTab.open();
            HomeTab.logInNewUser();
            View root = main.getWindow().getDecorView();
            assertTrue(HomeTab.idleUntil(() -> HomeTab.find(root, EnRestaurantNormalView.class) != null));
            HomeTab.longPress(HomeTab.find(root, EnRestaurantNormalView.class));
            assertTrue(HomeTab.idleUntil(() -> {
                View dislike = root.findViewById(R.id.ll_dislike_view);
                return dislike != null && dislike.isShown() && dislike.getWidth() > 0;
            }));
            Thread.sleep(400); // the app's double-tap guard counts real time
            HomeTab.click(root.findViewById(R.id.ll_dislike_view));
            assertTrue(HomeTab.idleUntil(() -> {
                View reasons = root.findViewById(R.id.rv_ressons_list);
                return reasons != null && reasons.isShown();
            }));
            RecyclerView reasons = root.findViewById(R.id.rv_ressons_list);
            java.util.List<String> words = new ArrayList<>();
            for (com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean reason
                    : ((com.ca.jalvabex.android.restaurant.list.adapter.FeedbackReasonsAdapter) reasons.getAdapter()).getItems()) {
                words.add(reason.getDesc());
            }
            assertEquals(words.toString(), 4, new java.util.HashSet<>(words).size());
        } finally {
            Backend.store().switchConfig.remove("userUnlikeOpen");
        }
    }

    /** Restaurant r1's page, opened by its app link, once its menu shows. */
    private static Activity openLanzhou(Activity main) throws Exception {
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Beef Noodle Soup")));
        Thread.sleep(400); // the app's double-tap guard counts real time
        return page;
    }

    /** Taps the shown view with that id in the topmost window that holds one (a dialog's button). */
    private static void tap(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = windows.getRootView(names[i]) == null ? null : windows.getRootView(names[i]).findViewById(id);
            if (view != null && view.isShown()) {
                HomeTab.click(view);
                return;
            }
        }
        throw new AssertionError("no view shows id " + id);
    }

    /** Whether the popup showing [text] draws a background under it (not only its shade), so the page doesn't show through. */
    private static boolean drawnOnItsOwnBackground(View text) {
        for (View v = text; v != null && !(v instanceof com.lxj.xpopup.core.BasePopupView); v = (View) v.getParent()) {
            if (v.getBackground() != null) return true;
        }
        return false;
    }

    /** The innermost view under [root] that takes taps and lies under the point (on screen). */
    private static View tappableAt(View root, int x, int y) {
        if (!root.isShown()) return null;
        android.graphics.Rect area = new android.graphics.Rect();
        if (!root.getGlobalVisibleRect(area) || !area.contains(x, y)) return null;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = tappableAt(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return root.isClickable() ? root : null;
    }

    /** The user back on the main screen from another one: the system resumes it (and its Home tab, which asks anew). */
    private static void backTo(Activity main) throws InterruptedException {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        HomeTab.idleUntil(() -> true);
    }

    /** The cart screen as a user with dishes in a cart reaches it: Home's cart icon (shown once the backend counts the
     *  dishes) opens it; returned once it lists the restaurant's card. */
    private static Activity openCartFromHome(Activity main, String restaurant) throws Exception {
        backTo(main);
        assertTrue(HomeTab.idleUntil(() -> {
            View icon = main.findViewById(R.id.iv_shop_cart);
            return icon != null && icon.isShown();
        }));
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(main.findViewById(R.id.iv_shop_cart));
        Activity cart = HomeTab.start(main, MaxShoppingCartActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(cart).contains(restaurant))); // the cart's own: the home feed lists it too
        return cart;
    }

    /** Home's entrances show their names and open their pages in the app: Food, the city's delivery restaurants. */
    @Test
    public void homesFoodEntranceOpensTheRestaurantList() throws Exception {
        Activity main = HomeTab.open();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(main).containsAll(Arrays.asList("Food", "Pick up"))));
        // the row's empty cells, after the two entrances, show no word
        assertFalse(HomeTab.texts(main).toString(), HomeTab.texts(main).contains("Entrance"));
        HomeTab.drag(main.findViewById(R.id.app_bar_layout), 150); // the entrances end Home's scrolling header, above the tab bar
        Thread.sleep(400);
        assertTrue(HomeTab.click("Food"));
        Activity list = HomeTab.start(main, com.ca.jalvabex.customer.app.p_restaurant.listpage.en.view.EnRestaurantsListActivity.class);
        // both, as the list (under its category strip) dragged up shows them
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(list).contains("Lanzhou Noodle House")));
        assertTrue(HomeTab.scrollUntil(list.findViewById(R.id.restaurants_list_vp), HomeTab.seen(list, Arrays.asList("Golden Dumpling", "Lanzhou Noodle House"))));
    }

    /** Home's top banner (the backend's first: Lanzhou Noodle House) opens the restaurant it shows. */
    @Test
    public void homesBannerOpensItsRestaurant() throws Exception {
        Activity main = HomeTab.open();
        View banner = main.findViewById(R.id.home_big_banner_v2);
        assertTrue(HomeTab.idleUntil(() -> banner.isShown() && banner.getHeight() > 0));
        Thread.sleep(400);
        int[] at = new int[2];
        banner.getLocationOnScreen(at);
        View page = tappableAt(banner, at[0] + banner.getWidth() / 2, at[1] + banner.getHeight() / 2);
        assertTrue("the banner takes taps", page != null);
        HomeTab.click(page);
        assertTrue(HomeTab.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        Activity restaurant = HomeTab.start(main, RestaurantActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(restaurant).contains("Beef Noodle Soup")));
    }

    /** Home's daily deals block lists the dishes on a deal of its city (the backend's Dan Dan Noodles); a deal opens its
     *  restaurant at its dish. */
    @Test
    public void homesDailyDealsListTheDishesOnADeal() throws Exception {
        Activity main = HomeTab.open();
        View deals = main.findViewById(R.id.v_daily_special_deals_normal_view);
        assertTrue(HomeTab.idleUntil(() -> deals.isShown() && HomeTab.texts(main).contains("Dan Dan Noodles")));
        // the city's two deals (Toronto's, as its list; Vancouver's Salmon Roll is not among them), one row each
        assertEquals(2, HomeTab.find(deals, RecyclerView.class).getAdapter().getItemCount());
        // a deal opens its restaurant at the dish: the page moves to it (the menu's "just watched" section), on screen
        assertTrue(HomeTab.scrollUntil(main.findViewById(R.id.app_bar_layout), () -> HomeTab.whole("Dan Dan Noodles")));
        assertTrue(HomeTab.click("Dan Dan Noodles"));
        Activity restaurant = HomeTab.start(main, RestaurantActivity.class);
        ArrayList<View> dish = new ArrayList<>();
        assertTrue(HomeTab.idleUntil(() -> {
            dish.clear();
            restaurant.getWindow().getDecorView().findViewsWithText(dish, "Dan Dan Noodles", View.FIND_VIEWS_WITH_TEXT);
            return dish.stream().anyMatch(v -> v.isShown() && HomeTab.whole(v));
        }));
    }

    /** The fee tag among the restaurant's tags (the second, after its rating) opens what ordering there costs (the
     *  stand-in's delivery fee). */
    @Test
    public void theFeesTagShowsWhatOrderingThereCosts() throws Exception {
        Activity page = openLanzhou(HomeTab.open());
        ((RecyclerView) page.findViewById(R.id.v_identity_tags_view)).scrollToPosition(1); // a tag a line, one line shown
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.click("Fees\u2003")));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("What you pay here", "Delivery fee", "CAD2.99"))));
    }

    /** A dish sold in set hours only (the Sides' salad, its category's tab bringing its title below the tabs) says so on its
     *  row; the row's note lists the hours. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: the chosen category's tab, bold, is wider
    public void aDishSoldInSetHoursListsThemFromItsRow() throws Exception {
        Activity page = openLanzhou(HomeTab.open());
        // the category tabs show once a finger has dragged the menu up, on the page's background (not the rows under them)
        assertTrue(HomeTab.scrollUntil(page.findViewById(R.id.content_page), () -> page.findViewById(R.id.category_card).isShown()));
        assertNotNull(page.findViewById(R.id.category_card).getBackground());
        // the title bar's search box, shown then, starts its words past its icon
        View bar = page.findViewById(R.id.title_bar_card_view), input = bar.findViewById(R.id.tv_search_input), icon = bar.findViewById(R.id.iv_search);
        int[] inputAt = new int[2], iconAt = new int[2];
        input.getLocationOnScreen(inputAt);
        icon.getLocationOnScreen(iconAt);
        assertTrue(input.isShown() && inputAt[0] + ((android.widget.TextView) input).getTotalPaddingLeft() >= iconAt[0] + icon.getWidth());
        assertTrue(HomeTab.click("Sides"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains(page.getString(R.string.appoint_time_selling))));
        // Noodles, chosen again by the menu as it lays out its rows, shows its whole name in its bold tab
        assertEquals(0, HomeTab.find(page.findViewById(R.id.goods_category_tab), RestaurantCategoryTitleView.class).getLayout().getEllipsisCount(0));
        // the category's title (drawn before the tabs) lands below the tabs, which lie over the menu
        int[] title = new int[2], tabs = new int[2];
        HomeTab.views("Sides").get(0).getLocationOnScreen(title);
        page.findViewById(R.id.category_card).getLocationOnScreen(tabs);
        assertTrue(title[1] + " " + tabs[1], title[1] >= tabs[1] + page.findViewById(R.id.category_card).getHeight());
        ArrayList<View> salad = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(salad, "Cucumber Salad", View.FIND_VIEWS_WITH_TEXT);
        View row = salad.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        HomeTab.click(row.findViewById(R.id.ll_appoint_time));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList(
                page.getString(R.string.appoint_time_sale_period), "Mon-Fri", "11:00-14:00;  17:00-21:00"))));
    }

    /** Following a restaurant that rewards it: the stand-in gives its points once, the dialog says so, and once it is
     *  closed the page asks for the points again and its points card shows them. */
    @Test
    public void followingARestaurantGivesItsPointsWhichItsCardThenShows() throws Exception {
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        Activity page = openLanzhou(main);
        HomeTab.click(page.findViewById(R.id.iv_collect));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("+5 points for following", "5 points at Lanzhou Noodle House"))));
        assertTrue(!HomeTab.texts(page).contains("5 points"));

        Thread.sleep(400);
        tap(R.id.collect_integral_sure);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains("5 points")));
        assertEquals(5, Backend.store().restaurantPoints(user, "r1"));
    }

    /** Two shops of one brand: the farther one's page offers the one nearer the user (the city's place, Montreal's), and opens it. */
    @Test
    public void aBrandsNearerShopIsOfferedFromTheFartherOnesPage() throws Exception {
        BackendStore store = Backend.store();
        store.restaurantBrands.put("r1", "b1");
        store.restaurantBrands.put("r2", "b1");
        try {
            Activity main = HomeTab.open();
            assertEquals("success", com.ca.jalvabex.customer.start.CityConfig.load(45.5019, -73.5674));
            Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r2\"}"), RestaurantActivity.class);
            assertTrue(HomeTab.idleUntil(() -> {
                for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                    View root = WindowManagerGlobal.getInstance().getRootView(name);
                    View shop = root == null ? null : root.findViewById(R.id.tv_brand_recommend_name);
                    if (shop != null && shop.isShown() && "Lanzhou Noodle House".contentEquals(((android.widget.TextView) shop).getText())) return true;
                }
                return false;
            }));
            Thread.sleep(400);
            tap(R.id.tv_brand_recommend_change);
            HomeTab.start(page, RestaurantActivity.class);
            assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Beef Noodle Soup")));
        } finally {
            store.restaurantBrands.clear();
        }
    }

    /** A paid order that still owes a difference stops the next checkout (70119): the dialog names it, and its pay button
     *  opens that order. */
    @Test
    public void anOrderOwingADifferenceIsOpenedFromTheNextCheckout() throws Exception {
        BackendStore store = Backend.store();
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        BackendStore.Order owing = store.placeOrder(user, store.changeItem(user, null, "r1g1", 1, false).id, BackendStore.PICKUP, null, "card", null, null);
        store.settlePayment(owing.sn);
        store.owedDifferences.put(owing.sn, 150L);
        store.changeItem(user, null, "r2g1", 1, false);

        Activity cart = openCartFromHome(main, "Golden Dumpling");
        // the card's total, and its Checkout
        assertTrue(HomeTab.texts(cart).toString(), HomeTab.texts(cart).contains("11.00"));
        HomeTab.click(cart.findViewById(R.id.tv_checkout));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Order " + owing.sn + " still owes CAD1.50. Pay it before a new order.")));
        assertTrue(drawnOnItsOwnBackground(HomeTab.views("Order " + owing.sn + " still owes CAD1.50. Pay it before a new order.").get(0)));
        Thread.sleep(400);
        tap(R.id.right_tv);
        assertTrue(HomeTab.idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null));
        Intent detail = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(owing.sn, detail.getStringExtra(OrderDetailActivity.KEY_ORDER_SN));
    }

    /** A dish sold to eligible buyers only: checkout asks the buyer (70207) and, once they say they are one, opens
     *  confirm order. */
    @Test
    public void aDishForEligibleBuyersOnlyIsCheckedOutOnceTheBuyerSaysTheyAreOne() throws Exception {
        BackendStore store = Backend.store();
        store.specialGoods.add("r2g1");
        try {
            Activity main = HomeTab.open();
            store.changeItem(HomeTab.logInNewUser(), null, "r2g1", 1, false);
            Activity cart = openCartFromHome(main, "Golden Dumpling");
            HomeTab.click(cart.findViewById(R.id.tv_checkout));
            assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Pork & Chive Dumplings (12) is sold to eligible buyers only. Are you one?")));
            Thread.sleep(400);
            tap(R.id.tv_dialog_confirm);
            assertTrue(HomeTab.idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null));
            assertEquals(ConfirmOrderActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        } finally {
            store.specialGoods.clear();
        }
    }

    /** The cart's clear-all, at its title bar's end once the cart lists dishes: tapped and confirmed, the user's cart is
     *  emptied and the page says so. */
    @Test
    public void theCartsClearAllEmptiesTheCartOnceConfirmed() throws Exception {
        BackendStore store = Backend.store();
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        BackendStore.Cart dumplings = store.changeItem(user, null, "r2g1", 1, false);
        Activity cart = openCartFromHome(main, "Golden Dumpling");
        String clear = cart.getString(R.string.max_shopping_cart_clear);
        assertTrue(HomeTab.texts(cart).toString(), HomeTab.whole(clear));
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(HomeTab.views(clear).get(0));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains(cart.getString(R.string.max_shopping_cart_delete_all))));
        Thread.sleep(400);
        tap(R.id.right_tv); // the dialog's confirm
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(cart).contains(cart.getString(R.string.max_shopping_cart_empty))));
        assertTrue(dumplings.items.isEmpty());
    }
}
