package com.ca.jalvabex.customer.app.restaurantdetail_ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.ChRestaurantsListActivity;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.ChLandingPagePageActivity;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.ChRestaurantsSearchActivity;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantDetailChActivity;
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

/** The Chinese forms of the restaurant screens, reached as the app reaches them once its user picked Chinese. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough to lay out each row of a list
public class ChineseScreensTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    private static String link(RouteEnums route, String query) {
        return route.fullLink() + "?query=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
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
    public void theListLinkOpensTheChineseListWithTheCitysRestaurants() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity list = follow(main, link(RouteEnums.RESTAURANT_LIST, "{\"shippingType\":\"1\",\"link\":\"food\"}"), ChRestaurantsListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> texts(list).containsAll(Arrays.asList("Golden Dumpling", "Lanzhou Noodle House"))));
    }

    @Test
    public void aRestaurantLinkOpensTheChineseRestaurantPageWithItsMenu() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity page = follow(main, link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantDetailChActivity.class);
        // The restaurant, its menu's categories in the column beside the goods, and its goods with their prices.
        assertTrue(HomeTab.idleUntil(() -> texts(page).containsAll(Arrays.asList("Lanzhou Noodle House", "Noodles", "Sides", "Soy Milk", "CAD3.50"))));
    }

    @Test
    public void theLandingAndSearchLinksOpenTheirChineseForms() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity landing = follow(main, link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"dumpling\",\"title\":\"Dumpling days\"}"),
                ChLandingPagePageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> texts(landing).contains("Golden Dumpling")));
        assertFalse(texts(landing).contains("Lanzhou Noodle House"));
        follow(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), ChRestaurantsSearchActivity.class);
    }
}
