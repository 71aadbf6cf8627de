package com.ca.jalvabex.customer.app.restaurantdetail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.start.HomeTab;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The restaurant page as a user reaches it from the Home tab, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantFromHomeTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        Backend.start();
    }

    @Test
    public void tappingARestaurantOnHomeOpensItsMenu() throws Exception {
        Activity main = HomeTab.open();
        // The English home lists the city's restaurants from the backend's feed (v3, dataModule blocks).
        assertTrue(HomeTab.click("Lanzhou Noodle House"));
        // The feed's restaurant carries an app link (ft_link://app/skip/restaurant), which the route turns into the page.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RestaurantActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(RestaurantActivity.class, next).setup();
        HomeTab.idleUntil(() -> HomeTab.texts().contains("Beef Noodle Soup"));
        // The restaurant's link opens its page: name and rating from the detail, its menu's categories, and the first
        // category's goods with their prices.
        assertTrue(HomeTab.texts().containsAll(Arrays.asList("Lanzhou Noodle House", "4.7", "Noodles", "Sides", "Beef Noodle Soup", "CAD14.50")));
    }
}
