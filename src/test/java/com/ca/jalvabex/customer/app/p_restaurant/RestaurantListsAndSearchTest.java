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
import com.ca.jalvabex.customer.app.rankinglist.view.RankingListActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The restaurant lists and the restaurant search as the app's links open them, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough to lay out each restaurant of a list
public class RestaurantListsAndSearchTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void theListLinksOpenTheCitysRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity list = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LIST, "{\"shippingType\":\"1\",\"link\":\"food\"}"), EnRestaurantsListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(list).contains("Golden Dumpling")));
        assertTrue(HomeTab.texts(list).contains("Lanzhou Noodle House"));

        Activity takeOut = HomeTab.follow(main, HomeTab.link(RouteEnums.TAKE_OUT, "{\"shippingType\":\"1\",\"request\":\"food\"}"), EnRestaurantsListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(takeOut).contains("Golden Dumpling")));
    }

    @Test
    public void searchSuggestsAsTypedThenListsTheMatchingRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity search = HomeTab.follow(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), EnRestaurantsSearchActivity.class);
        EditText box = HomeTab.find(search.getWindow().getDecorView(), EditText.class);

        box.setText("dump");
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Golden Dumpling")));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results: the matching restaurant, no longer the suggested dish.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(search).contains("Golden Dumpling") && !HomeTab.texts(search).contains("Pork & Chive Dumplings (12)")));
        assertFalse(HomeTab.texts(search).contains("Lanzhou Noodle House"));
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
    public void aLandingLinkOpensItsPageWithTheRestaurantsItNames() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"dumpling\",\"title\":\"Dumpling days\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).containsAll(java.util.Arrays.asList("Dumpling days", "Golden Dumpling"))));
        assertFalse(HomeTab.texts(landing).contains("Lanzhou Noodle House"));
    }

    @Test
    public void aListFilterNarrowsTheLandingPagesRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"\",\"title\":\"All week\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).containsAll(java.util.Arrays.asList("Golden Dumpling", "Lanzhou Noodle House", "Rated 4.6+"))));

        // The rating switch: the list reloads with the restaurants rated 4.6 or more only.
        assertTrue(HomeTab.click("Rated 4.6+"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Lanzhou Noodle House") && !HomeTab.texts(landing).contains("Golden Dumpling")));
    }

    @Test
    public void theSortFilterOrdersTheLandingPagesRestaurantsNearestFirst() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = HomeTab.follow(main, HomeTab.link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"\",\"title\":\"All week\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.texts(landing).containsAll(java.util.Arrays.asList("Golden Dumpling", "Lanzhou Noodle House", "Sort"))));
        assertTrue(HomeTab.texts(landing).indexOf("Lanzhou Noodle House") < HomeTab.texts(landing).indexOf("Golden Dumpling"));

        // The sort list: choosing "Nearest" reloads the list with Golden Dumpling, the nearer one, first.
        assertTrue(HomeTab.click("Sort"));
        assertTrue(HomeTab.click("Nearest"));
        assertTrue(HomeTab.texts(landing).toString(), HomeTab.idleUntil(() -> HomeTab.texts(landing).contains("Lanzhou Noodle House")
                && HomeTab.texts(landing).indexOf("Golden Dumpling") < HomeTab.texts(landing).indexOf("Lanzhou Noodle House")));
    }
}
