package com.ca.jalvabex.customer.app.p_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.app.dianping.DianPingMainActivity;
import com.ca.jalvabex.customer.app.p_goods.group.view.LandingFanDealsGoodsActivity;
import com.ca.jalvabex.customer.app.p_goods.search.view.FanDealsGoodsSearchActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.LinkRouteManager;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    private static Activity follow(Activity main, String link, Class<? extends Activity> expected) {
        LinkRouteManager.INSTANCE.navigate(main, link, null, null, null, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void theFanDealsLinkListsTheDishesOnADealAndTheirSearchFindsThem() throws Exception {
        Activity main = HomeTab.open();
        Activity deals = follow(main, RouteEnums.FAN_DEALS.fullLink(), LandingFanDealsGoodsActivity.class);
        // The dishes sold below their menu price, each at its deal price.
        // The menu categories holding a deal, and a dish at its deal price (its menu price is 12.50).
        assertTrue(HomeTab.idleUntil(() -> texts(deals).containsAll(Arrays.asList("All", "Noodles", "Dumplings", "Dan Dan Noodles", "CAD9.90"))));
        assertFalse(texts(deals).contains("Sides"));

        HomeTab.logInNewUser();
        Activity search = follow(main, RouteEnums.FAN_DEALS_SEARCH.fullLink(), FanDealsGoodsSearchActivity.class);
        EditText box = editText(search.getWindow().getDecorView());
        box.setText("shrimp");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(HomeTab.idleUntil(() -> texts(search).containsAll(Arrays.asList("Shrimp Dumplings (8)", "CAD10.00"))));
        assertFalse(texts(search).contains("Dan Dan Noodles"));
    }

    @Test
    public void theDianpingLinkOpensItsPage() throws Exception {
        Activity main = HomeTab.open();
        String url = "https://h5.foodapp.example/dianping";
        Activity page = follow(main, RouteEnums.DIAN_PING.fullLink() + "?query=" + URLEncoder.encode("{\"url\":\"" + url + "\"}", StandardCharsets.UTF_8),
                DianPingMainActivity.class);
        // The hybrid page loads the address the link names.
        android.webkit.WebView web = webView(page.getWindow().getDecorView());
        assertTrue(HomeTab.idleUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(url)));
    }

    @Test
    public void theAreasOtherLinksOpenTheirScreens() throws Exception {
        Activity main = HomeTab.open();
        HomeTab.logInNewUser();
        String[][] links = {
                {RouteEnums.FAN_DEALS_GOOD.fullLink(), "{\"restaurantId\":\"r1\",\"goodsId\":\"r1g2\",\"shippingType\":\"1\"}",
                        "com.ca.jalvabex.customer.app.p_goods.detail.view.FanDealsGoodsDetailActivity"},
                {RouteEnums.MAX_CART.fullLink(), "{}", "com.ca.jalvabex.android.restaurant.maxshoppingcart.view.MaxShoppingCartActivity"},
                {RouteEnums.ALLIANCE_LANDING.fullLink(), "{\"shippingType\":\"1\",\"link\":\"dumpling\"}",
                        "com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponRestaurantLandingActivity"},
                {RouteEnums.SUPER_COUPON_CATEGORY_RESTAURANT_LIST.fullLink(), "{\"link\":\"dumpling\",\"superCouponId\":\"c1\"}",
                        "com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponCategoryRestaurantListActivity"},
                {RouteEnums.GOODS_LANDING.fullLink(), "{\"link\":\"dumpling\",\"title\":\"Dumplings\"}",
                        "com.ca.jalvabex.customer.app.restaurants.view.SimpleGoodsLandingPageActivity"},
        };
        List<String> failed = new ArrayList<>();
        for (String[] link : links) {
            try {
                Activity screen = follow(main, link[0] + "?query=" + URLEncoder.encode(link[1], StandardCharsets.UTF_8),
                        Class.forName(link[2]).asSubclass(Activity.class));
                Thread.sleep(1500);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(link[2] + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }

    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
