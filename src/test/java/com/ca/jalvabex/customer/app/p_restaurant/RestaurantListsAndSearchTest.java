package com.ca.jalvabex.customer.app.p_restaurant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.view.EnRestaurantsListActivity;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.view.SimpleRestaurantLandingPageActivity;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.view.EnRestaurantsSearchActivity;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.rankinglist.view.RankingListActivity;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.dialog.RestaurantFilterCheckboxDialog;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.dialog.RestaurantFilterPhotoDialog;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The restaurant lists and the restaurant search as the app's links open them, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantListsAndSearchTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the icons
    public void theListLinksOpenTheCitysRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity list = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LIST, "{\"shippingType\":\"1\",\"link\":\"food\"}"), EnRestaurantsListActivity.class);
        // its category strip: all of them (chosen), then the menus' dishes from A
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(list).containsAll(List.of("All", "Drinks"))));
        HomeTab.drawn(list.findViewById(com.ca.jalvabex.customer.R.id.iv_search_back));
        java.util.Set<String> seen = seenScrolling(list);
        assertTrue(seen.contains("Golden Dumpling"));
        assertTrue(seen.contains("Lanzhou Noodle House"));

        Activity takeOut = HomeTab.follow(main, HomeTab.link(RouteEnums.TAKE_OUT, "{\"shippingType\":\"1\",\"request\":\"food\"}"), EnRestaurantsListActivity.class);
        assertTrue(seenScrolling(takeOut).contains("Golden Dumpling"));
    }

    /** The texts a screen shows, once its first restaurant has, as a user drags its page (at its middle) down until they
     *  include both restaurants, or as far as ten drags go. */
    private static java.util.Set<String> seenScrolling(Activity screen) throws InterruptedException {
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(screen).contains("Golden Dumpling") || HomeTab.texts(screen).contains("Lanzhou Noodle House")));
        java.util.Set<String> seen = new java.util.HashSet<>();
        HomeTab.scrollUntil(screen.findViewById(android.R.id.content), () -> {
            seen.addAll(HomeTab.texts(screen));
            return seen.containsAll(List.of("Golden Dumpling", "Lanzhou Noodle House"));
        });
        return seen;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the icons
    public void searchSuggestsAsTypedThenListsTheMatchingRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity search = HomeTab.follow(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), EnRestaurantsSearchActivity.class);
        EditText box = HomeTab.find(search.getWindow().getDecorView(), EditText.class);
        HomeTab.drawn(search.findViewById(com.ca.jalvabex.customer.R.id.iv_search_back));

        // the suggestions are of the user's city (Toronto): its Cucumber Salad, not Vancouver's Harbour Sushi or Salmon Roll
        box.setText("sa");
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Cucumber Salad")));
        assertFalse(HomeTab.texts(search).toString(), HomeTab.texts(search).contains("Harbour Sushi") || HomeTab.texts(search).contains("Salmon Roll"));
        box.setText("dump");
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Golden Dumpling")));
        // the search bar (its back, its box) on top, the suggestions under it
        assertTrue(search.findViewById(R.id.v_search_view).getBottom() <= search.findViewById(R.id.restaurants_search_container).getTop());

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results: the matching restaurant, no longer the suggested dish.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Golden Dumpling") && !HomeTab.texts(search).contains("Pork & Chive Dumplings (12)")));
        assertFalse(HomeTab.texts(search).contains("Lanzhou Noodle House"));
        // over them, the banner of the dishes on a deal that match
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Shrimp Dumplings (8)")));
        HomeTab.drawn(HomeTab.withId(search.getWindow().getDecorView(), com.ca.jalvabex.customer.R.id.iv_buy).get(0));
        HomeTab.drawn(search.findViewById(com.ca.jalvabex.customer.R.id.iv_close_search_restaurant)); // the box's clear, on the bar the banner gives its art
        // shown, its card opens the dish's restaurant at the dish, and its title the fan deals
        HomeTab.click(HomeTab.find(search.getWindow().getDecorView(), com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DailySpecialOfferBannerCardView.class));
        HomeTab.start(search, com.ca.jalvabex.customer.app.restaurantdetail.view.RestaurantActivity.class).finish();
        HomeTab.click(HomeTab.find(search.getWindow().getDecorView(), com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DailySpecialOfferBannerView.class)
                .findViewById(com.ca.jalvabex.customer.R.id.fl_title));
        HomeTab.start(search, com.ca.jalvabex.customer.app.p_goods.group.view.LandingFanDealsGoodsActivity.class).finish();

        // a dish on a deal only in another city (Vancouver's Salmon Roll): the results (the recommendations) come without it
        box.setText("salmon");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String recommendations = search.getString(R.string.pick_up_recommendations);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains(recommendations)));
        assertFalse(HomeTab.texts(search).toString(), HomeTab.texts(search).contains("Salmon Roll"));
    }

    /** A search finding a restaurant that sells group buys: the results' business tabs, the group buy tab's page with
     *  the restaurant and its voucher packs. */
    @Test
    public void aSearchFindingGroupBuysOffersTheirTab() throws Exception {
        Activity main = HomeTab.open();
        Backend.store().groupBuyRestaurants.add("r1");
        try {
            Activity search = HomeTab.follow(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), EnRestaurantsSearchActivity.class);
            EditText box = HomeTab.find(search.getWindow().getDecorView(), EditText.class);
            box.setText("noodle");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).containsAll(List.of("Delivery", "Group buy", "Lanzhou Noodle House"))));
            assertTrue(HomeTab.click("Group buy"));
            androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) search).getSupportFragmentManager();
            assertTrue(HomeTab.idleUntil(() -> fragments.getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .anyMatch(f -> f instanceof com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantResultNewDPFragment && f.isVisible())));
            assertTrue(HomeTab.texts(search).toString(), HomeTab.idleUntil(() -> HomeTab.texts(search).containsAll(List.of("Noodle voucher pack", "CAD20.00"))));
        } finally {
            Backend.store().groupBuyRestaurants.remove("r1");
        }
    }

    @Test
    public void theRankingLinkOpensTheRankingList() throws Exception {
        Activity main = HomeTab.open();
        Activity ranking = HomeTab.follow(main, RouteEnums.RANKING_LIST.fullLink(), RankingListActivity.class);
        // The city's restaurants, best rated first.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(ranking).contains("Golden Dumpling")));
        List<String> shown = HomeTab.texts(ranking);
        assertTrue(shown.indexOf("Lanzhou Noodle House") < shown.indexOf("Golden Dumpling"));
    }

    @Test
    public void anAreaChosenOnTheRankingListRanksThatAreasRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity ranking = HomeTab.follow(main, RouteEnums.RANKING_LIST.fullLink(), RankingListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(ranking).containsAll(java.util.Arrays.asList("Toronto", "Golden Dumpling"))));
        // The area row lies below the title bar over the page's top (whose back icon a tap there would reach).
        int[] area = new int[2], bar = new int[2];
        HomeTab.views("Toronto").get(0).getLocationOnScreen(area);
        android.view.View title = ranking.findViewById(R.id.ranking_list_title_view);
        title.getLocationOnScreen(bar);
        assertTrue(area[1] + " < " + (bar[1] + title.getHeight()), area[1] >= bar[1] + title.getHeight());
        // The area name opens the country's areas; Vancouver's restaurants replace Toronto's.
        assertTrue(HomeTab.click("Toronto"));
        assertTrue(HomeTab.click("Vancouver"));
        assertTrue(HomeTab.texts(ranking).toString(), HomeTab.idleUntil(() -> HomeTab.texts(ranking).contains("Harbour Sushi") && !HomeTab.texts(ranking).contains("Golden Dumpling")));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    public void aLandingLinkOpensItsPageWithTheRestaurantsItNames() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"dumpling\",\"title\":\"Dumpling days\",\"subTitle\":\"Folded by hand\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).containsAll(java.util.Arrays.asList("Dumpling days", "Folded by hand", "Golden Dumpling"))));
        assertFalse(HomeTab.texts(landing).contains("Lanzhou Noodle House"));
        // loaded, it shows no error's back
        assertFalse(landing.findViewById(R.id.error_back_iv).isShown());
        // a row's name reads on the row's art at 4.5:1
        double name = HomeTab.wordsContrast((android.widget.TextView) HomeTab.withId(landing.getWindow().getDecorView(), R.id.restaurant_name_tv).get(0));
        assertTrue(name + ":1", name >= 4.5);
        // filtered to none, it offers a reset whose words read on its button at 4.5:1
        assertTrue(HomeTab.click("Rated 4.6+"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.withId(landing.getWindow().getDecorView(), R.id.tv_sure).stream().anyMatch(android.view.View::isShown)));
        double reset = HomeTab.wordsContrast((android.widget.TextView) HomeTab.withId(landing.getWindow().getDecorView(), R.id.tv_sure).get(0));
        assertTrue(reset + ":1", reset >= 4.5);
        // on a load error, its back (clear of the error box) closes the page
        ((SimpleRestaurantLandingPageActivity) landing).showServerErrorView();
        android.view.View back = landing.findViewById(R.id.error_back_iv);
        assertTrue(HomeTab.idleUntil(() -> back.getWidth() > 0));
        HomeTab.click(back);
        assertTrue(landing.isFinishing());
    }

    @Test
    public void theGoodsLandingsEmptyPageClosesFromItsBackIcon() throws Exception {
        Activity main = HomeTab.open();
        // a dish landing's error page, as a failed load shows it
        com.ca.jalvabex.customer.app.restaurants.view.SimpleGoodsLandingPageActivity landing =
                (com.ca.jalvabex.customer.app.restaurants.view.SimpleGoodsLandingPageActivity) HomeTab.follow(main,
                        HomeTab.link(RouteEnums.GOODS_LANDING, "{\"title\":\"Deals\"}"), com.ca.jalvabex.customer.app.restaurants.view.SimpleGoodsLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Dan Dan Noodles")));
        android.view.View empty = landing.findViewById(R.id.goods_landing_empty_view);
        landing.showErrorView();
        assertTrue(HomeTab.idleUntil(empty::isShown));
        assertTrue(((android.widget.ImageView) empty.findViewById(R.id.back_iv)).getDrawable() != null);
        HomeTab.click(empty.findViewById(R.id.back_iv));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void aListFilterNarrowsTheLandingPagesRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"\",\"title\":\"All week\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).containsAll(java.util.Arrays.asList("Lanzhou Noodle House", "Rated 4.6+"))));
        assertTrue(seen(landing).containsAll(java.util.Arrays.asList("Golden Dumpling", "Lanzhou Noodle House")));

        // The rating switch: the list reloads with the restaurants rated 4.6 or more only.
        assertTrue(HomeTab.click("Rated 4.6+"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Lanzhou Noodle House") && !seen(landing).contains("Golden Dumpling")));
    }

    @Test
    public void theSortFilterOrdersTheLandingPagesRestaurantsNearestFirst() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"\",\"title\":\"All week\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.texts(landing).containsAll(java.util.Arrays.asList("Lanzhou Noodle House", "Sort"))));
        List<String> seen = seen(landing);
        assertTrue(seen.toString(), inOrder(seen, "Lanzhou Noodle House", "Golden Dumpling"));

        // The sort list: choosing "Nearest" reloads the list with Golden Dumpling, the nearer one, first.
        assertTrue(HomeTab.click("Sort"));
        assertTrue(HomeTab.click("Nearest"));
        // Each check scrolls the whole list afresh: an answer that comes during a check leaves the list at its end.
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> inOrder(seen(landing), "Golden Dumpling", "Lanzhou Noodle House")));
    }

    @Test
    public void theOffersAndDishesFiltersNarrowTheLandingPagesRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"\",\"title\":\"All week\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.texts(landing).containsAll(java.util.Arrays.asList("Lanzhou Noodle House", "Offers"))));
        assertTrue(seen(landing).containsAll(java.util.Arrays.asList("Golden Dumpling", "Lanzhou Noodle House")));

        // The offers: ticked in their dialog and applied, the list reloads with the restaurants that have vouchers.
        assertTrue(HomeTab.click("Offers"));
        assertTrue(HomeTab.click("Vouchers"));
        HomeTab.click(HomeTab.find(RestaurantFilterCheckboxDialog.class).findViewById(R.id.apply_tv));
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Lanzhou Noodle House") && !seen(landing).contains("Golden Dumpling")));
        // Cleared in the same dialog, both are back.
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(HomeTab.click("Offers"));
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.find(RestaurantFilterCheckboxDialog.class) != null));
        HomeTab.click(HomeTab.find(RestaurantFilterCheckboxDialog.class).findViewById(R.id.clear_tv));
        assertTrue(HomeTab.idleUntil(() -> seen(landing).containsAll(java.util.Arrays.asList("Golden Dumpling", "Lanzhou Noodle House"))));

        // The dishes: one tap on a dish's photo applies it, the list keeps the restaurants with dumplings on the menu.
        Thread.sleep(400);
        assertTrue(HomeTab.click("Dishes"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.find(RestaurantFilterPhotoDialog.class) != null));
        assertTrue(HomeTab.click("Dumplings"));
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Golden Dumpling") && !seen(landing).contains("Lanzhou Noodle House")));
    }

    /** The texts the landing page shows as a user scrolls its restaurant list from its top to its end, in the order
     *  they come on screen (the list shows a restaurant or two at a time). */
    private static List<String> seen(Activity landing) {
        androidx.recyclerview.widget.RecyclerView list = landing.findViewById(R.id.restaurant_list_view);
        for (int i = 0; i < 10 && list.canScrollVertically(-1); i++) {
            HomeTab.drag(list, -list.getHeight() / 2);
        }
        java.util.Set<String> seen = new java.util.LinkedHashSet<>(HomeTab.texts(landing));
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            HomeTab.drag(list, list.getHeight() / 2);
            seen.addAll(HomeTab.texts(landing));
        }
        return new java.util.ArrayList<>(seen);
    }

    /** Whether both texts were seen, the first before the second. */
    private static boolean inOrder(List<String> seen, String first, String second) {
        return seen.contains(first) && seen.contains(second) && seen.indexOf(first) < seen.indexOf(second);
    }

    /** A screen's caller, run from the main screen. */
    private interface Caller {
        void open(Activity from) throws Exception;
    }

    @Test
    public void theAreasOtherScreensOpenFromTheirCallers() throws Exception {
        // Each screen opened as its caller opens it, set up and left to load; a crash on the way is a failure.
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        java.util.Map<Class<? extends Activity>, Caller> callers = new java.util.LinkedHashMap<>();
        callers.put(com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.view.EnSimilarMerchantActivity.class, from ->
                com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantRoute.Companion.getInstance()
                        .startSimilarMerchantActivity(from, "r1", 1, false, null));
        callers.put(com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.view.EnPursuitRestLandingActivity.class, from ->
                com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingBaseActivity.Companion.startAct(from, "1", "o1", null));
        callers.put(com.ca.jalvabex.customer.app.restaurants.view.RestaurantGoodsLandingPageActivity.class, from ->
                com.ca.jalvabex.customer.app.p_restaurant.loadingpage.common.LoadingPageRoute.Companion.getInstance()
                        .startRestaurantAndGoodLoadingPageActivity(from, "1", "dumpling", "Dumplings", null, null, null, null, null));
        callers.put(com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity.class, from ->
                com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListActivity.Companion.startGoodsRankingListActivity(from,
                        new com.ca.jalvabex.customer.app.p_goods.detail.entity.GoodsRankingListPageModel("r1", null, null, 1, true, null, null, null)));
        callers.put(com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.EvaluateRecommendGoodsActivity.class, from ->
                // as the reviews view opens it, through the app's feature provider
                com.ca.jalvabex.spi.ServiceRegistry.INSTANCE.findServiceLoader(com.ca.jalvabex.domain.providers.FeatureMainProvider.class).iterator().next()
                        .startEvaluateRecommendGoodsActivity(from,
                        new com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule("r1", 1, java.util.Arrays.asList("r1g1"), null, null, null, "Recommended", true, null, null)));
        callers.put(com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsActivity.class, from ->
                from.startActivity(new android.content.Intent(from, com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsActivity.class).putExtra("KEY_PAGE_MODULE",
                        new com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsModule("r1", "r1g1", null, 1, null, null, null, null, false, true, null, null))));
        callers.put(com.ca.jalvabex.customer.app.restaurantdetail.view.ShareGoodsPhotoActivity.class, from ->
                com.ca.jalvabex.customer.app.restaurantdetail.view.ShareGoodsPhotoActivity.Companion.startShareGoodsPhotoActivity(from, null,
                        new com.ca.jalvabex.customer.app.restaurantdetail.view.ShareGoodsPhotoPageModel("Beef Noodle Soup", "CAD14.50", null, null, null),
                        new com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity()));
        callers.put(com.ca.jalvabex.customer.app.p_restaurant.pickup.common.PickUpRestaurantSearchListActivity.class, from ->
                // as the hybrid page's pickup-search plugin opens it
                from.startActivityForResult(new android.content.Intent(from, com.ca.jalvabex.customer.app.p_restaurant.pickup.common.PickUpRestaurantSearchListActivity.class)
                        .putExtra("KEY_RESTAURANTS_DEFAULT_SHIPPING_TYPE", "0").putExtra("KEY_RESTAURANTS_KEYWORD", "dumpling"), 1));
        callers.put(com.ca.jalvabex.customer.app.p_restaurant.pickup.common.PickupLegacyRouteActivity.class, from ->
                ca.jalvabex.android.router.JustRouter.getInstance().path("app/skip/pickUp").navigation(from));
        callers.put(com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeActivity.class, from ->
                com.ca.jalvabex.customer.app.homev2.view.UnOpenHomeActivity.Companion.startUnOpenHomeActivity(from, null));
        callers.put(com.ca.jalvabex.customer.app.market.home.view.MarketLandingActivity.class, from -> {
            com.ca.jalvabex.customer.app.market.home.view.MarketLandingPageModel.Builder model = new com.ca.jalvabex.customer.app.market.home.view.MarketLandingPageModel.Builder();
            model.setShippingType(0);
            model.setLandingPageData(new com.ca.jalvabex.customer.app.market.home.view.MarketLandingPageData("a1", "1", 1));
            com.ca.jalvabex.customer.app.market.home.view.MarketLandingActivity.Companion.startAct(from, model.build());
        });
        callers.put(com.ca.jalvabex.android.restaurant.detail.view.activity.WecomProductDetailActivity.class, from ->
                com.ca.jalvabex.android.restaurant.detail.view.activity.WecomProductDetailActivity.Companion.startActivity(from,
                        new com.ca.jalvabex.model.restaurant.detail.WeComProductData(null, null, "10", "Join us", "us", "Rules", null, "https://h5.foodapp.example/wecom")));
        callers.put(com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPhotoListActivity.class, from ->
                com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPhotoListActivity.Companion.start(from, "r1"));
        callers.put(com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantGoodsActivityDetailActivity.class, from -> {
            com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsActivityDetailPageModel model = new com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantGoodsActivityDetailPageModel();
            model.setRestaurantId("r1");
            com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantGoodsActivityDetailActivity.Companion.startActivity(from, model);
        });
        callers.put(com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotsActivity.class, from ->
                from.startActivity(com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotsActivity.getIntent(from, "r1")));
        callers.put(com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotAddressActivity.class, from ->
                from.startActivity(com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantBatchLotAddressActivity.getIntent(from, "b1", "r1")));
        List<String> failed = new java.util.ArrayList<>();
        for (java.util.Map.Entry<Class<? extends Activity>, Caller> caller : callers.entrySet()) {
            try {
                caller.getValue().open(main);
                HomeTab.start(main, caller.getKey());
                Thread.sleep(1000);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            } catch (Throwable e) {
                failed.add(caller.getKey().getSimpleName() + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
