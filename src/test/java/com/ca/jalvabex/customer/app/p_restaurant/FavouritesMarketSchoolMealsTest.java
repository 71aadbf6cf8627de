package com.ca.jalvabex.customer.app.p_restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel;
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity;
import com.ca.jalvabex.customer.app.p_restaurant.favorite.en.view.RestaurantFavouriteListActivity;
import com.ca.jalvabex.customer.app.refresh.view.RefreshMainActivity;
import com.ca.jalvabex.customer.app.restaurantdetail.view.RestaurantActivity;
import com.ca.jalvabex.customer.app.school_meals.SchoolMealsRestaurantActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Favourite restaurants, the market home and school meals, opened as the app opens them, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesMarketSchoolMealsTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserInfoHolder.getmInstance().clear();
    }

    private static String query(String json) {
        return "?query=" + URLEncoder.encode(json, StandardCharsets.UTF_8);
    }

    /** The market of restaurant r2, started as the app starts a market's home (it runs as RefreshMainActivity). */
    private static Activity openMarket(Activity main) {
        MarketHomePageModel.Builder builder = new MarketHomePageModel.Builder();
        builder.setRestId("r2");
        builder.setCurrentShippingType("0");
        MarketHomeActivity.Companion.startMarketHome(main, builder.build());
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RefreshMainActivity.class, next).setup().get();
    }

    /** r2's market opened from [main], then its switch bar's all-goods tab, whose page is a [type]. */
    private static Activity openAllGoods(Activity main, Class<?> type) throws Exception {
        Activity market = openMarket(main);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(market).contains("Golden Dumpling")));
        // The market's header is higher than the screen: dragged up until the switch bar shows whole.
        assertTrue(HomeTab.scrollUntil(page(market), () -> HomeTab.whole(market.getString(R.string.market_all_category))));
        assertTrue(HomeTab.click(market.getString(R.string.market_all_category)));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) market).getSupportFragmentManager();
        assertTrue(HomeTab.idleUntil(() -> type.isInstance(fragments.findFragmentByTag("allGoods"))));
        return market;
    }

    /** The market's page: its header (the app bar) over the switch bar's tab, which scroll together. */
    private static View page(Activity market) {
        return (View) market.findViewById(R.id.app_bar_layout).getParent();
    }

    @Test
    public void theHeartOnARestaurantPageAddsItToTheFavouritesList() throws Exception {
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        Activity page = HomeTab.follow(main, RouteEnums.RESTAURANT.fullLink() + query("{\"id\":\"r2\"}"), RestaurantActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Jasmine Tea") || HomeTab.texts().contains("Dumplings")));

        HomeTab.click(page.findViewById(R.id.iv_collect));
        assertTrue(HomeTab.idleUntil(() -> !Backend.store().favourites(user).isEmpty()));
        // Opened again, the restaurant shows its heart on.
        Activity again = HomeTab.follow(main, RouteEnums.RESTAURANT.fullLink() + query("{\"id\":\"r2\"}"), RestaurantActivity.class);
        assertTrue(HomeTab.idleUntil(() -> again.findViewById(R.id.iv_collect).isShown() && again.findViewById(R.id.iv_collect).isSelected()));

        Activity favourites = HomeTab.follow(main, RouteEnums.RESTAURANT_FAVORITE.fullLink(), RestaurantFavouriteListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(favourites).contains("Golden Dumpling")));
        // Edit, then one tap on "select all" checks every row, and delete lets them go.
        assertTrue(HomeTab.click(favourites.getString(R.string.restaurant_favourite_delete_edit)));
        HomeTab.click(favourites.findViewById(R.id.cl_select_all));
        assertTrue(favourites.findViewById(R.id.iv_check_all).isSelected());
        HomeTab.click(favourites.findViewById(R.id.tv_btn_delete));
        assertTrue(HomeTab.idleUntil(() -> Backend.store().favourites(user).isEmpty()));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the back icon
    public void theSchoolMealsLinkOpensTheInstitutionsMenu() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        Activity meals = HomeTab.follow(main, RouteEnums.RESTAURANT_SCHOOL_MEALS.fullLink() + query("{\"institutionId\":\"s1\"}"), SchoolMealsRestaurantActivity.class);
        // The institution's menu: its delivery day, with the dishes of the restaurant serving it (the list lays out one
        // or more of them, as far as it has scrolled).
        assertTrue(HomeTab.texts(meals).toString(), HomeTab.idleUntil(() -> HomeTab.texts(meals).containsAll(java.util.Arrays.asList("Maple Grove School", "Monday lunch"))
                && HomeTab.texts(meals).stream().anyMatch(java.util.Arrays.asList("Pork & Chive Dumplings (12)", "Shrimp Dumplings (8)", "Jasmine Tea")::contains)));
        // At rest the institution's name lies below the title bar (its back icon's box covers none of it).
        int[] name = new int[2], bar = new int[2];
        meals.findViewById(R.id.school_meals_restaurant_content_view).findViewById(R.id.tv_title).getLocationOnScreen(name);
        meals.findViewById(R.id.school_meals_restaurant_title_view).getLocationOnScreen(bar);
        assertTrue(name[1] + " < " + bar[1] + "+" + meals.findViewById(R.id.school_meals_restaurant_title_view).getHeight(),
                name[1] >= bar[1] + meals.findViewById(R.id.school_meals_restaurant_title_view).getHeight());
        // at rest, the white back icon is seen against what lies under it (the cover)
        double back = HomeTab.contrastWithWhatLiesUnder(meals.findViewById(R.id.iv_title_back));
        assertTrue(back + ":1", back >= 3);
        // its share icon copies the institution's page
        HomeTab.click(meals.findViewById(R.id.iv_title_share));
        android.content.ClipboardManager clipboard = meals.getSystemService(android.content.ClipboardManager.class);
        assertEquals("https://www.foodapp.example/school-meals/s1", clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null);
        // A finger reaches "Monday lunch" in the category column (clear of the restaurant bar and the mini cart), and a
        // dish is drawn beside it.
        HomeTab.click(meals.findViewById(R.id.goods_category_list_view).findViewById(R.id.goods_category_name));
        assertTrue(meals.findViewById(R.id.goods_list_item_view).getGlobalVisibleRect(new android.graphics.Rect()));
        // the list's sticky dish title lies over the list's top, not down at the mini cart
        View sticky = meals.findViewById(R.id.goods_sticky_header_view);
        int[] title = new int[2], list = new int[2], foot = new int[2];
        sticky.getLocationOnScreen(title);
        meals.findViewById(R.id.goods_list_view).getLocationOnScreen(list);
        HomeTab.find(meals.getWindow().getDecorView(), com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView.class).getLocationOnScreen(foot);
        assertTrue(title[1] + " > " + list[1] + " or past " + foot[1], title[1] <= list[1] && title[1] + sticky.getHeight() < foot[1]);
        // the dishes' "+" drawn
        assertTrue(((android.widget.ImageView) HomeTab.withId(meals.getWindow().getDecorView(), R.id.add_icon).get(0)).getDrawable() != null);
        // after an add the top is collapsed: the title bar, on the page's colour then, covers the institution's name under
        // it (drawn or not, its middle is the same), so the back icon lies over none of its words
        HomeTab.click(HomeTab.withId(meals.getWindow().getDecorView(), R.id.add_icon).get(0));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(meals).contains("1")));
        // the mini cart's icon drawn, its count on it, clear of the total beside it
        View cart = HomeTab.find(meals.getWindow().getDecorView(), com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.MiniShopCartView.class);
        HomeTab.drawn(cart.findViewById(R.id.shop_cart_icon));
        int[] count = new int[2], total = new int[2];
        cart.findViewById(R.id.count).getLocationOnScreen(count);
        cart.findViewById(R.id.price_layout).getLocationOnScreen(total);
        int end = count[0] + cart.findViewById(R.id.count).getWidth();
        assertTrue(end + " >= " + total[0], end < total[0]);
        assertEquals(1, HomeTab.contrastWithWhatLiesUnder(meals.findViewById(R.id.school_meals_restaurant_content_view).findViewById(R.id.tv_title)), 0.01);
        assertTrue(HomeTab.whole(meals.findViewById(R.id.school_meals_restaurant_title_view).findViewById(R.id.tv_title_name))); // the bar's own name then
    }

    /** An institution's menu whose day has no dishes (s1's Monday lunch, from r2, its dishes taken away for this test). */
    @Test
    public void anEmptySchoolMealsMenuStopsLoading() throws Exception {
        com.google.gson.JsonObject r2 = Backend.store().restaurant("r2");
        com.google.gson.JsonElement categories = r2.get("categories");
        r2.add("categories", new com.google.gson.JsonArray());
        try {
            Activity main = HomeTab.open();
            HomeTab.logInNewUser();
            Activity meals = HomeTab.follow(main, RouteEnums.RESTAURANT_SCHOOL_MEALS.fullLink() + query("{\"institutionId\":\"s1\"}"), SchoolMealsRestaurantActivity.class);
            assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(meals).contains("Maple Grove School")));
            // The user sees the loading placeholder give way to the menu's day column ("Monday lunch"), not a skeleton forever.
            View page = meals.getWindow().getDecorView();
            assertTrue(HomeTab.texts(meals).toString(), HomeTab.idleUntil(() -> HomeTab.withId(page, R.id.goods_category_name).stream()
                    .anyMatch(v -> "Monday lunch".contentEquals(((android.widget.TextView) v).getText()))));
            assertTrue(HomeTab.withId(page, R.id.skeleton_view_switch).isEmpty());
        } finally {
            r2.add("categories", categories);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts as wide as drawn, the search bar's icons
    public void aMarketOpensItsHomeWithItsCategoriesAndGoods() throws Exception {
        Activity market = openMarket(HomeTab.open());
        // The market's own home: its name and rating from the restaurant detail.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(market).containsAll(java.util.Arrays.asList("Golden Dumpling", "4.5"))));
        // Its share, and its blocks: its activities' strip and pair (seed marketActivities).
        assertTrue(HomeTab.idleUntil(() -> market.findViewById(R.id.market_search_share).isShown()));
        // at rest its search field shows its words whole
        assertEquals(0, ((android.widget.TextView) market.findViewById(R.id.tv_search_input)).getLayout().getEllipsisCount(0));
        // at rest its field's words read on the field, and its back, collect, search and share icons against what lies under them
        double words = HomeTab.wordsContrast(market.findViewById(R.id.tv_search_input));
        assertTrue(words + ":1", words >= 4.5);
        for (int id : new int[] {R.id.market_search_back, R.id.market_search_collect, R.id.market_search_find, R.id.market_search_share}) {
            double icon = HomeTab.contrastWithWhatLiesUnder(market.findViewById(id));
            assertTrue(market.getResources().getResourceEntryName(id) + " " + icon + ":1", icon >= 3);
        }
        assertTrue(HomeTab.scrollUntil(page(market), HomeTab.seen(market, java.util.Arrays.asList("Steamed today", "Dumpling deals"))));
        // its category entries, each name whole (on one line) under its icon
        assertTrue(HomeTab.scrollUntil(page(market), () -> HomeTab.views("Dumplings").stream().anyMatch(v -> v.getId() == R.id.tv_category_name && HomeTab.whole(v))));
        for (String name : java.util.Arrays.asList("Dumplings", "Drinks")) {
            assertEquals(name, 1, ((android.widget.TextView) HomeTab.views(name).stream().filter(v -> v.getId() == R.id.tv_category_name).findFirst().get()).getLineCount());
        }
        // Its categories, and its goods list: the market's three goods as the backend pages them, seen as the page scrolls
        // down the list under the header.
        assertTrue(HomeTab.scrollUntil(page(market), HomeTab.seen(market,
                java.util.Arrays.asList("Dumplings", "Drinks", "Pork & Chive Dumplings (12)", "Shrimp Dumplings (8)", "Jasmine Tea"))));

        // The market's search: the goods whose name or description holds the word.
        HomeTab.click(market.findViewById(R.id.market_search_find));
        Activity search = HomeTab.start(market, com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsSearchV2Activity.class);
        android.widget.EditText box = HomeTab.find(search.getWindow().getDecorView(), android.widget.EditText.class);
        box.setText("shrimp");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Shrimp Dumplings (8)")));
        assertFalse(HomeTab.texts(search).contains("Jasmine Tea"));
    }

    /** The market's row on Home's list (a store of the market type) opens the market's home, with its blocks; once the
     *  market has a paid order, with its best sellers at their prices (the dish on a deal at its deal price). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the landing's back icon
    public void theMarketsRowOnHomeOpensTheMarket() throws Exception {
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        BackendStore store = Backend.store();
        store.settlePayment(store.placeOrder(user, store.changeItem(user, null, "r2g2", 1, false).id, BackendStore.PICKUP, null, "card", null, null).sn);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(main).contains("Golden Dumpling")));
        assertTrue(HomeTab.click("Golden Dumpling"));
        Activity market = HomeTab.start(main, RefreshMainActivity.class);
        assertTrue(HomeTab.scrollUntil(page(market), HomeTab.seen(market, java.util.Arrays.asList("Steamed today", "Dumpling deals"))));
        // a block opens its landing page, whose back icon is drawn at rest
        Thread.sleep(400); // the app's double-tap guard counts real time
        market.findViewById(R.id.cl_left).performClick(); // under the search bar there, as scrolled
        Activity landing = HomeTab.start(market, com.ca.jalvabex.customer.app.market.home.view.MarketLandingActivity.class);
        HomeTab.drawn(landing.findViewById(R.id.iv_back));
        landing.finish();
        assertTrue(HomeTab.texts(market).toString(), HomeTab.scrollUntil(page(market), HomeTab.seen(market, java.util.Arrays.asList("Shrimp Dumplings (8)", "CAD10.00", "CAD13.00"))));
    }

    /** The all-goods tab's sub-categories: their names, the chosen one white on its art, read at 4.5:1. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    public void aMarketsSubCategoriesReadOnTheirArt() throws Exception {
        Activity market = openAllGoods(HomeTab.open(), com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketClassifyEnFragment.class);
        // "Seafood" dragged into view and chosen by a finger
        assertTrue(HomeTab.scrollUntil(page(market), () -> HomeTab.views("Seafood").stream().anyMatch(HomeTab::middleShows)));
        assertTrue(HomeTab.withId(market.getWindow().getDecorView(), R.id.market_sub_category_name).stream() // the chosen one on the screen too
                .anyMatch(v -> "Pork".contentEquals(((android.widget.TextView) v).getText()) && HomeTab.middleShows(v)));
        assertEquals(1, HomeTab.withId(market.getWindow().getDecorView(), R.id.market_sub_category_name).stream() // in one row
                .filter(HomeTab::middleShows).map(v -> { int[] at = new int[2]; v.getLocationOnScreen(at); return at[1]; }).distinct().count());
        android.widget.TextView seafood = (android.widget.TextView) HomeTab.views("Seafood").stream().filter(HomeTab::middleShows).findFirst().get();
        HomeTab.click(seafood);
        assertTrue(HomeTab.idleUntil(() -> seafood.getCurrentTextColor() == android.graphics.Color.WHITE));
        for (View name : HomeTab.withId(market.getWindow().getDecorView(), R.id.market_sub_category_name)) {
            if (!HomeTab.middleShows(name)) continue;
            double words = HomeTab.wordsContrast((android.widget.TextView) name);
            assertTrue(((android.widget.TextView) name).getText() + " " + words + ":1", words >= 4.5);
        }
    }

    @Test
    public void aMarketsAllGoodsTabListsItsCategoriesGoods() throws Exception {
        // The switch bar's all-goods tab: the categories bar, and the first category's goods under it.
        Activity market = openAllGoods(HomeTab.open(), com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketClassifyEnFragment.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(market).containsAll(java.util.Arrays.asList("Dumplings", "Drinks", "Pork & Chive Dumplings (12)"))));
        assertFalse(HomeTab.texts(market).contains("Jasmine Tea"));
        // the categories bar is high enough for its titles' padded text
        android.widget.TextView title = HomeTab.find(market.findViewById(R.id.market_category_view), com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantCategoryTitleView.class);
        assertTrue(HomeTab.whole(title) && title.getHeight() >= title.getPaddingTop() + title.getLayout().getHeight() + title.getPaddingBottom());
        // Another category tapped: its goods.
        assertTrue(HomeTab.click("Drinks"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(market).contains("Jasmine Tea")));
    }

    /** The all-goods tab for a user who picked Chinese: the category column, and the goods list under the chosen one. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the arrows
    public void aMarketsAllGoodsTabListsItsGoodsInItsChineseForm() throws Exception {
        Activity market = openAllGoods(HomeTab.openInChinese(), com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketGoodsListChFragment.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(market).containsAll(java.util.Arrays.asList("Dumplings", "Drinks", "Pork & Chive Dumplings (12)"))));
        // Dumplings' sub-categories in the bar; its "more" opens the panel of them, where one is chosen: the list moves to it
        assertTrue(HomeTab.texts(market).containsAll(java.util.Arrays.asList("Pork", "Seafood")));
        HomeTab.drawn(market.findViewById(R.id.iv_market_category_arrow));
        HomeTab.click(market.findViewById(R.id.v_market_category_more));
        View panel = market.findViewById(R.id.v_market_more_sub_category);
        assertTrue(HomeTab.idleUntil(panel::isShown));
        View packUp = panel.findViewById(R.id.iv_more_sub_category_arrow); // its pack-up arrow, dragged into view
        assertTrue(HomeTab.scrollUntil(page(market), () -> HomeTab.middleShows(packUp)));
        HomeTab.drawn(packUp);
        androidx.recyclerview.widget.RecyclerView chips = panel.findViewById(R.id.rv_more_sub_category_list);
        assertEquals("Seafood", ((android.widget.TextView) chips.getChildAt(1)).getText().toString());
        HomeTab.click(chips.getChildAt(1));
        com.ca.jalvabex.android.restaurant.market.views.MarketSingleCategoryChView bar = market.findViewById(R.id.v_market_single_category);
        assertTrue(HomeTab.idleUntil(() -> !panel.isShown() && "r2c1b".equals(bar.getCurrentSubCategoryId())));
        assertTrue(HomeTab.texts(market).contains("Shrimp Dumplings (8)"));
        // Another category tapped in the column: the list moves to its goods.
        assertTrue(HomeTab.click("Drinks"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(market).contains("Jasmine Tea")));
    }
}
