package com.ca.jalvabex.customer.app.p_goods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.app.dianping.DianPingMainActivity;
import com.ca.jalvabex.customer.app.p_goods.group.view.LandingFanDealsGoodsActivity;
import com.ca.jalvabex.customer.app.p_goods.search.view.FanDealsGoodsSearchActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fan deals and the dianping page, opened by the app's links, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FanDealsAndDianpingTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void theFanDealsLinkListsTheDishesOnADealAndTheirSearchFindsThem() throws Exception {
        Activity main = HomeTab.open();
        Activity deals = HomeTab.follow(main, RouteEnums.FAN_DEALS.fullLink(), LandingFanDealsGoodsActivity.class);
        // The menu categories holding a deal, and the dishes on a deal at their deal prices (menu prices 12.50 and 13.00).
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(deals).containsAll(Arrays.asList("All", "Noodles", "Dumplings",
                "Dan Dan Noodles", "CAD9.90", "Shrimp Dumplings (8)", "CAD10.00"))));
        assertFalse(HomeTab.texts(deals).contains("Sides"));

        HomeTab.logInNewUser();
        Activity search = HomeTab.follow(main, RouteEnums.FAN_DEALS_SEARCH.fullLink(), FanDealsGoodsSearchActivity.class);
        EditText box = HomeTab.find(search.getWindow().getDecorView(), EditText.class);
        box.setText("shrimp");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).containsAll(Arrays.asList("Shrimp Dumplings (8)", "CAD10.00"))));
        assertFalse(HomeTab.texts(search).contains("Dan Dan Noodles"));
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
