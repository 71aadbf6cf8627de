package com.ca.jalvabex.customer.app.p_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.dianping.DianPingMainActivity;
import com.ca.jalvabex.customer.app.p_goods.detail.view.FanDealsGoodsDetailActivity;
import com.ca.jalvabex.customer.app.p_goods.group.view.LandingFanDealsGoodsActivity;
import com.ca.jalvabex.customer.app.p_goods.search.view.FanDealsGoodsSearchActivity;
import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponRestaurantLandingActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fan deals and the dianping page, opened by the app's links, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class FanDealsAndDianpingTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the title's icons
    public void theFanDealsLinkListsTheDishesOnADealAndTheirSearchFindsThem() throws Exception {
        Activity main = HomeTab.open();
        Activity deals = HomeTab.follow(main, RouteEnums.FAN_DEALS.fullLink(), LandingFanDealsGoodsActivity.class);
        // The menu categories holding a deal, and the dishes on a deal at their deal prices (menu prices 12.50 and 13.00).
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(deals).containsAll(Arrays.asList("All", "Noodles", "Dumplings",
                "Dan Dan Noodles", "CAD9.90", "Shrimp Dumplings (8)", "CAD10.00"))));
        assertFalse(HomeTab.texts(deals).contains("Sides"));
        // Toronto's deals only: not Vancouver's Salmon Roll, nor its menu's category
        assertFalse(HomeTab.texts(deals).toString(), HomeTab.texts(deals).contains("Salmon Roll") || HomeTab.texts(deals).contains("Rolls"));
        assertTrue(HomeTab.idleUntil(() -> deals.findViewById(R.id.iv_landing_deals_goods_seckill_top_share).isShown()));
        HomeTab.drawn(deals.findViewById(R.id.iv_landing_deals_goods_seckill_top_back), deals.findViewById(R.id.iv_landing_deals_goods_seckill_top_share));
        // the title (back, logo, search) lies above the categories' strip: a finger reaches "All"
        assertTrue(HomeTab.click("All"));

        HomeTab.logInNewUser();
        Activity search = HomeTab.follow(main, RouteEnums.FAN_DEALS_SEARCH.fullLink(), FanDealsGoodsSearchActivity.class);
        EditText box = HomeTab.find(search.getWindow().getDecorView(), EditText.class);
        box.setText("shrimp");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).containsAll(Arrays.asList("Shrimp Dumplings (8)", "CAD10.00"))));
        // Finding fewer than two, the app lists its other deals below them, after a separator row: the rows above it
        // hold no noodles.
        RecyclerView rows = search.findViewById(R.id.rv_search_goods_list);
        ArrayList<View> noodles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount() && rows.getChildAt(i).findViewById(R.id.v_search_goods_top_bg) == null; i++) {
            rows.getChildAt(i).findViewsWithText(noodles, "Dan Dan Noodles", View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(noodles.isEmpty());
    }

    /** The goods landing link: the dishes on a deal of the user's city (Toronto's, not Vancouver's Salmon Roll) that
     *  its link names; a finger on one opens its restaurant. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts as wide as drawn
    public void theGoodsLandingLinkListsTheDishesOnADeal() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.GOODS_LANDING, "{\"title\":\"Deals\"}"),
                com.ca.jalvabex.customer.app.restaurants.view.SimpleGoodsLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).containsAll(Arrays.asList("Dan Dan Noodles", "Shrimp Dumplings (8)"))));
        assertFalse(HomeTab.texts(landing).contains("Salmon Roll"));
        HomeTab.drawn(HomeTab.withId(landing.getWindow().getDecorView(), R.id.iv_plus).get(0));
        // both columns of rows on the screen: each row's name, price and restaurant drawn whole within it
        for (String dish : Arrays.asList("Dan Dan Noodles", "Shrimp Dumplings (8)")) {
            View row = (View) HomeTab.views(dish).stream().filter(v -> v.getId() == R.id.tv_good_name).findFirst().get().getParent();
            for (int id : new int[]{R.id.tv_good_name, R.id.tv_good_price, R.id.tv_restaurant_name}) {
                android.graphics.Rect shown = new android.graphics.Rect();
                View text = row.findViewById(id);
                assertTrue(dish, text.getGlobalVisibleRect(shown) && shown.width() == text.getWidth() && shown.height() == text.getHeight());
            }
        }
        Activity dumplings = HomeTab.follow(main, HomeTab.link(RouteEnums.GOODS_LANDING, "{\"link\":\"dumpling\",\"title\":\"Dumplings\"}"),
                com.ca.jalvabex.customer.app.restaurants.view.SimpleGoodsLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(dumplings).contains("Shrimp Dumplings (8)")));
        assertFalse(HomeTab.texts(dumplings).contains("Dan Dan Noodles"));
        Activity noodles = HomeTab.follow(main, HomeTab.link(RouteEnums.GOODS_LANDING, "{\"link\":\"noodle\",\"title\":\"Noodles\"}"),
                com.ca.jalvabex.customer.app.restaurants.view.SimpleGoodsLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(noodles).contains("Dan Dan Noodles")));
        assertFalse(HomeTab.texts(noodles).contains("Shrimp Dumplings (8)"));
        Thread.sleep(400); // the app's double-tap guard counts real time
        assertTrue(HomeTab.click("Dan Dan Noodles"));
        Activity restaurant = HomeTab.start(noodles, com.ca.jalvabex.customer.app.restaurantdetail.view.RestaurantActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(restaurant).contains("Lanzhou Noodle House")));
    }

    /** The deals page's sort filter (its list dialog, "Recommended" by default): the biggest saving first puts the
     *  dumplings (3.00 off) before the noodles (2.60 off). */
    @Test
    public void theDealsSortFilterPutsTheBiggestSavingFirst() throws Exception {
        Activity deals = HomeTab.follow(HomeTab.open(), RouteEnums.FAN_DEALS.fullLink(), LandingFanDealsGoodsActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(deals).containsAll(Arrays.asList("Dan Dan Noodles", "Recommended"))));
        assertTrue(HomeTab.texts(deals).indexOf("Dan Dan Noodles") < HomeTab.texts(deals).indexOf("Shrimp Dumplings (8)"));
        Thread.sleep(400);
        assertTrue(HomeTab.click("Recommended"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Biggest saving")));
        assertTrue(HomeTab.click("Biggest saving"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(deals).contains("Biggest saving") && !HomeTab.texts().contains("Recommended")
                && HomeTab.texts(deals).indexOf("Shrimp Dumplings (8)") < HomeTab.texts(deals).indexOf("Dan Dan Noodles")));
    }

    /** A deal opens from the deals list on its own page (the stand-in's deal price): its note on that price, its details
     *  (size, taste) and the restaurant's deals, one picked again from the full list. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words as drawn
    public void aDealsPageOpensItsPriceNoteItsDetailsAndTheRestaurantsDeals() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        Activity deals = HomeTab.follow(main, RouteEnums.FAN_DEALS.fullLink(), LandingFanDealsGoodsActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(deals).contains("Dan Dan Noodles")));
        assertTrue(HomeTab.click("Dan Dan Noodles"));
        Activity page = HomeTab.start(deals, FanDealsGoodsDetailActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).toString().contains("Large bowl") && page.findViewById(R.id.share_iv).isShown()));
        HomeTab.drawn(page.findViewById(R.id.back_iv), page.findViewById(R.id.share_iv));
        // its words on the sheet's own page colour, not on the backdrop's dim
        TextView words = (TextView) HomeTab.views("Sesame and chili").stream().filter(v -> v.getRootView() == page.getWindow().getDecorView() && HomeTab.middleShows(v)).findFirst().get();
        double onPage = HomeTab.wordsContrast(words);
        assertTrue(onPage + ":1", onPage >= 4.5);
        Thread.sleep(400); // the app's double-tap guard counts real time
        HomeTab.click(page.findViewById(R.id.iv_explain_icon));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("Deal price",
                "The deal price CAD9.90 replaces the menu price CAD12.50."))));
        tap(R.id.tv_tips_sure);
        HomeTab.click(page.findViewById(R.id.v_goods_parameter_view));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("Large bowl", "Spicy"))));
        tap(R.id.iv_goods_parameter_close);
        HomeTab.click(page.findViewById(R.id.tv_goods_list_all));
        RecyclerView list = HomeTab.idleUntil(() -> shown(R.id.rv_goods_list_view) != null) ? (RecyclerView) shown(R.id.rv_goods_list_view) : null;
        assertTrue(HomeTab.idleUntil(() -> list.getChildCount() == 1));
        HomeTab.click(list.getChildAt(0));
        assertTrue(HomeTab.idleUntil(() -> shown(R.id.rv_goods_list_view) == null && HomeTab.texts(page).contains("Dan Dan Noodles")));
    }

    /** A logged-in user's Home, then a deal's page opened by its link. */
    private static Activity openDealsLink() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        return HomeTab.follow(main, HomeTab.link(RouteEnums.FAN_DEALS_GOOD,
                "{\"restaurantId\":\"r1\",\"goodsId\":\"r1g2\",\"shippingType\":\"1\"}"), FanDealsGoodsDetailActivity.class);
    }

    /** A deal's page slides out on its back; a finger that catches it on the way and lets go near the top keeps it open. */
    @Test
    public void aDealsPageCaughtWhileSlidingOutStaysOpen() throws Exception {
        Activity page = openDealsLink();
        assertTrue(HomeTab.idleUntil(() -> page.findViewById(R.id.back_iv).isShown()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // slid in
        Thread.sleep(400); // the app's double-tap guard counts real time
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the slide moves only as the clock is let run
        HomeTab.click(page.findViewById(R.id.back_iv));
        HomeTab.drag(((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0), -40);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(page.isFinishing());
    }

    /** A deal's photo reported from its page (the deal's link): the reasons the stand-in offers, one sent and kept. */
    @Test
    public void aDealsPhotoIsReportedWithAReasonOffered() throws Exception {
        Activity page = openDealsLink();
        assertTrue(HomeTab.idleUntil(() -> page.findViewById(R.id.rl_photo_feedback).isShown()));
        tap(R.id.rl_photo_feedback);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().containsAll(Arrays.asList("What is wrong with this photo?", "Not this dish", "Something else"))));
        assertTrue(HomeTab.click("Not this dish"));
        tap(R.id.tv_submit);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).contains(page.getString(R.string.goods_detail_feedback_success_tips_title))));
        assertEquals(Arrays.asList("WRONG_DISH"), Backend.store().photoReports.get("r1g2"));
    }

    /** The super coupon landing's deity pack, bought at the cashier: once paid there, the landing says so and the
     *  pack's super coupon is the buyer's. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the card's words' contrast and the icons
    public void aDeityPackBoughtOnTheSuperCouponLandingIsConfirmedOncePaid() throws Exception {
        Activity main = HomeTab.open();
        BackendStore.User user = HomeTab.logInNewUser();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.ALLIANCE_LANDING, "{\"shippingType\":\"1\",\"link\":\"dumpling\"}"),
                SuperCouponRestaurantLandingActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Super coupon pack")));
        HomeTab.drawn(landing.findViewById(R.id.iv_back), landing.findViewById(R.id.iv_icon));
        tap(R.id.tv_deity_pack_pay);
        Intent[] cashier = new Intent[1];
        assertTrue(HomeTab.idleUntil(() -> (cashier[0] = cashier[0] != null ? cashier[0] : shadowOf(landing).getNextStartedActivity()) != null));
        @SuppressWarnings("deprecation")
        PaymentRequest pay = (PaymentRequest) cashier[0].getSerializableExtra("key_payment_sel_pay_request");
        Backend.store().settlePayment(Backend.store().purchaseByPayment(pay.getTxn()).sn);
        Robolectric.buildActivity(PaymentSelPayActivityV2.class, cashier[0]).setup(); // finds it paid and reports success
        assertTrue(HomeTab.idleUntil(() -> shown(R.id.iv_deity_pack_photo) != null));
        HomeTab.drawn(shown(R.id.iv_deity_pack_close), shown(R.id.iv_deity_pack_photo));
        assertTrue(user.coupons.containsKey("SUPER4"));
        // the landing's coupons: the user's one super coupon
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.texts(landing).contains(landing.getString(R.string.coupon_super_coupon_landing_num_text, "1"))));
        // its card shown, the restaurants in the height left under it
        assertTrue(HomeTab.idleUntil(() -> shown(R.id.multiple_view) != null && shown(R.id.multiple_view).getHeight() > 0));
        // the card's words on its white background (the price and rule in the card's red), the swell marquee's on the
        // use button's gradient
        for (int id : new int[]{R.id.tv_coupon_price, R.id.tv_coupon_rule, R.id.tv_coupon_title, R.id.tv_super_coupon_marquee}) {
            assertTrue(landing.getResources().getResourceEntryName(id), HomeTab.wordsContrast((TextView) shown(id)) >= 3);
        }
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.scrollUntil(landing.findViewById(R.id.coordinator_layout), () -> HomeTab.whole("Golden Dumpling")));
    }

    @Test
    public void theDianpingLinkOpensItsPage() throws Exception {
        Activity main = HomeTab.open();
        String url = "https://h5.foodapp.example/dianping";
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.DIAN_PING, "{\"url\":\"" + url + "\"}"),
                DianPingMainActivity.class);
        // The hybrid page loads the address the link names.
        android.webkit.WebView web = HomeTab.find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        assertTrue(HomeTab.idleUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(url)));
    }

    /** The home's module tabs (the search config's homeTabs): a module's tab opens its Flutter page at the module's
     *  route (reviews, flash sale, local life), the flash sale's with the theme its tab names. */
    @Test
    public void theHomesModuleTabsOpenTheirFlutterPages() throws Exception {
        com.google.gson.JsonArray tabs = new com.google.gson.JsonArray();
        for (String[] tab : new String[][]{{"TAKEOUT", "Delivery"}, {"MERCHANT_REVIEW", "Reviews"}, {"SHANGOU", "Flash sale"}, {"LOCAL_SERVICE", "Local life"}}) {
            com.google.gson.JsonObject bean = new com.google.gson.JsonObject();
            bean.addProperty("tab", tab[0]);
            bean.addProperty("title", tab[1]);
            bean.addProperty("themeCode", "SHANGOU".equals(tab[0]) ? "spring" : null);
            tabs.add(bean);
        }
        Backend.store().homeTabs.add("en", tabs);
        try {
            Activity main = HomeTab.open();
            assertTrue(HomeTab.idleUntil(() -> HomeTab.click("Reviews")));
            assertTrue(HomeTab.idleUntil(() -> "jalvabex://dianping".equals(flutterRoute(main,
                    com.ca.jalvabex.customer.app.main.view.fragments.DianPingHomeFragment.class))));
            assertTrue(HomeTab.click("Flash sale"));
            assertTrue(HomeTab.idleUntil(() -> "jalvabex://shangou?themeCode=spring".equals(flutterRoute(main,
                    com.ca.jalvabex.customer.app.main.view.fragments.FlashSaleHomeFragment.class))));
            assertTrue(HomeTab.click("Local life"));
            assertTrue(HomeTab.idleUntil(() -> "jalvabex://locallife".equals(flutterRoute(main,
                    com.ca.jalvabex.customer.app.main.view.fragments.LocalLifeHomeFragment.class))));
        } finally {
            Backend.store().homeTabs.remove("en");
        }
    }

    /** The route of the Flutter page a shown module tab of that class holds, or null. */
    private static String flutterRoute(Activity main, Class<?> tab) {
        java.util.Deque<androidx.fragment.app.Fragment> left = new java.util.ArrayDeque<>(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments());
        while (!left.isEmpty()) {
            androidx.fragment.app.Fragment f = left.pop();
            if (tab.isInstance(f) && f.isVisible()) {
                for (androidx.fragment.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof io.flutter.embedding.android.FlutterFragment) return page.requireArguments().getString("initial_route");
                }
            }
            if (f.isAdded()) left.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The shown view with that id in the topmost window that holds one (a dialog's), or null. */
    private static View shown(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = windows.getRootView(names[i]) == null ? null : windows.getRootView(names[i]).findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    private static void tap(int id) throws InterruptedException {
        Thread.sleep(400);
        HomeTab.click(shown(id));
    }

    @Test
    public void theAreasOtherLinksOpenTheirScreens() throws Exception {
        // Each link's screen, set up and left to load; a crash on the way is a failure.
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        String[][] links = {
                {"FAN_DEALS_GOOD", "{\"restaurantId\":\"r1\",\"goodsId\":\"r1g2\",\"shippingType\":\"1\"}",
                        "com.ca.jalvabex.customer.app.p_goods.detail.view.FanDealsGoodsDetailActivity"},
                {"MAX_CART", "{}", "com.ca.jalvabex.android.restaurant.maxshoppingcart.view.MaxShoppingCartActivity"},
                {"ALLIANCE_LANDING", "{\"shippingType\":\"1\",\"link\":\"dumpling\"}",
                        "com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponRestaurantLandingActivity"},
                {"SUPER_COUPON_CATEGORY_RESTAURANT_LIST", "{\"link\":\"dumpling\",\"superCouponId\":\"c1\"}",
                        "com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponCategoryRestaurantListActivity"},
                {"GOODS_LANDING", "{\"link\":\"dumpling\",\"title\":\"Dumplings\"}",
                        "com.ca.jalvabex.customer.app.restaurants.view.SimpleGoodsLandingPageActivity"},
        };
        List<String> failed = new ArrayList<>();
        for (String[] link : links) {
            try {
                HomeTab.follow(main, HomeTab.link(RouteEnums.valueOf(link[0]), link[1]), Class.forName(link[2]).asSubclass(Activity.class));
                Thread.sleep(1500);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            } catch (Throwable e) {
                failed.add(link[2] + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
