package com.ca.jalvabex.customer.app.p_restaurant;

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
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.view.EnRestaurantsListActivity;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.view.SimpleRestaurantLandingPageActivity;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.view.EnRestaurantsSearchActivity;
import com.ca.jalvabex.customer.app.rankinglist.view.RankingListActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.LinkRouteManager;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** An app link in the form the app's routes read: its parameters as JSON in "query". */
    private static String link(RouteEnums route, String query) {
        return route.fullLink() + "?query=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
    }

    /** Follows an app link from the main screen; returns the screen it started, set up. */
    private static Activity follow(Activity main, String link, Class<? extends Activity> expected) {
        LinkRouteManager.INSTANCE.navigate(main, link, null, null, null, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The texts shown on one screen. */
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

    @Test
    public void theListLinksOpenTheCitysRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity list = follow(main, link(RouteEnums.RESTAURANT_LIST, "{\"shippingType\":\"1\",\"link\":\"food\"}"), EnRestaurantsListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> texts(list).contains("Golden Dumpling")));
        assertTrue(texts(list).contains("Lanzhou Noodle House"));

        Activity takeOut = follow(main, link(RouteEnums.TAKE_OUT, "{\"shippingType\":\"1\",\"request\":\"food\"}"), EnRestaurantsListActivity.class);
        assertTrue(HomeTab.idleUntil(() -> texts(takeOut).contains("Golden Dumpling")));
    }

    @Test
    public void searchSuggestsAsTypedThenListsTheMatchingRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity search = follow(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), EnRestaurantsSearchActivity.class);
        EditText box = editText(search.getWindow().getDecorView());

        box.setText("dump");
        assertTrue(HomeTab.idleUntil(() -> texts(search).contains("Golden Dumpling")));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results: the matching restaurant, no longer the suggested dish.
        assertTrue(HomeTab.idleUntil(() -> texts(search).contains("Golden Dumpling") && !texts(search).contains("Pork & Chive Dumplings (12)")));
        assertFalse(texts(search).contains("Lanzhou Noodle House"));
    }

    @Test
    public void theRankingLinkOpensTheRankingList() throws Exception {
        Activity main = HomeTab.open();
        Activity ranking = follow(main, RouteEnums.RANKING_LIST.fullLink(), RankingListActivity.class);
        // The city's restaurants, best rated first.
        assertTrue(HomeTab.idleUntil(() -> texts(ranking).contains("Golden Dumpling")));
        List<String> shown = texts(ranking);
        assertTrue(shown.indexOf("Lanzhou Noodle House") < shown.indexOf("Golden Dumpling"));
    }

    @Test
    public void aLandingLinkOpensItsPageWithTheRestaurantsItNames() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = follow(main, link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"dumpling\",\"title\":\"Dumpling days\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> texts(landing).containsAll(java.util.Arrays.asList("Dumpling days", "Golden Dumpling"))));
        assertFalse(texts(landing).contains("Lanzhou Noodle House"));
    }

    @Test
    public void aListFilterNarrowsTheLandingPagesRestaurants() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = follow(main, link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"\",\"title\":\"All week\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> texts(landing).containsAll(java.util.Arrays.asList("Golden Dumpling", "Lanzhou Noodle House", "Rated 4.6+"))));

        // The rating switch: the list reloads with the restaurants rated 4.6 or more only.
        assertTrue(HomeTab.click("Rated 4.6+"));
        assertTrue(HomeTab.idleUntil(() -> texts(landing).contains("Lanzhou Noodle House") && !texts(landing).contains("Golden Dumpling")));
    }

    @Test
    public void theSortFilterOrdersTheLandingPagesRestaurantsNearestFirst() throws Exception {
        Activity main = HomeTab.open();
        Activity landing = follow(main, link(RouteEnums.RESTAURANT_LANDING, "{\"shippingType\":\"1\",\"link\":\"\",\"title\":\"All week\"}"),
                SimpleRestaurantLandingPageActivity.class);
        assertTrue(HomeTab.idleUntil(() -> texts(landing).containsAll(java.util.Arrays.asList("Golden Dumpling", "Lanzhou Noodle House", "Sort"))));
        assertTrue(texts(landing).indexOf("Lanzhou Noodle House") < texts(landing).indexOf("Golden Dumpling"));

        // The sort list: choosing "Nearest" reloads the list with Golden Dumpling, the nearer one, first.
        assertTrue(HomeTab.click("Sort"));
        assertTrue(HomeTab.click("Nearest"));
        assertTrue(texts(landing).toString(), HomeTab.idleUntil(() -> texts(landing).contains("Lanzhou Noodle House")
                && texts(landing).indexOf("Golden Dumpling") < texts(landing).indexOf("Lanzhou Noodle House")));
    }
}
