package com.ca.jalvabex.customer.app.restaurantdetail_ch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.view.ChRestaurantsListActivity;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.ChLandingPagePageActivity;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.ChRestaurantsSearchActivity;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantDetailChActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The Chinese forms of the restaurant screens, reached as the app reaches them once its user picked Chinese. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough to lay out each row of a list
public class ChineseScreensTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void theListLinkOpensTheChineseListWithTheCitysRestaurants() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity list = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LIST, "{\"shippingType\":\"1\",\"link\":\"food\"}"), ChRestaurantsListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(list).containsAll(Arrays.asList("Golden Dumpling", "Lanzhou Noodle House"))));
    }

    @Test
    public void aRestaurantLinkOpensTheChineseRestaurantPageWithItsMenu() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity page = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT, "{\"id\":\"r1\"}"), RestaurantDetailChActivity.class);
        // The restaurant, its menu's categories in the column beside the goods, and its goods with their prices.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(page).containsAll(Arrays.asList("Lanzhou Noodle House", "Noodles", "Sides", "Soy Milk", "CAD3.50"))));
    }

    @Test
    public void theLandingAndSearchLinksOpenTheirChineseForms() throws Exception {
        Activity main = HomeTab.openInChinese();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"dumpling\",\"title\":\"Dumpling days\"}"),
                ChLandingPagePageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Golden Dumpling")));
        assertFalse(HomeTab.texts(landing).contains("Lanzhou Noodle House"));
        HomeTab.follow(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), ChRestaurantsSearchActivity.class);
    }
}
