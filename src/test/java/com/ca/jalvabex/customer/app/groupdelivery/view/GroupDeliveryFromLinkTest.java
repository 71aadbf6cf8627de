package com.ca.jalvabex.customer.app.groupdelivery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.backend.BackendStore;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneOffset;

/** Group delivery pages as their app link opens them (the errand link: HomeTab.openErrand), with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough to lay out each group of the list
public class GroupDeliveryFromLinkTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    /** Follows an app link from the main screen of a user in a city; returns the screen it starts. */
    private static Intent follow(String link) throws Exception {
        Activity from = HomeTab.open();
        LinkSkipActivityManager.INSTANCE.skipActivity(from, link, null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void groupDeliveryLinkShowsTheDaysGroupsAndJoiningOneOpensItsRestaurant() throws Exception {
        String tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString();
        BackendStore.GroupDelivery lunch = Backend.store().openGroupDelivery("Office lunch", tomorrow, "Noodles", "Lunch", "r1");
        Backend.store().openGroupDelivery("Office dinner", tomorrow, "Noodles", "Dinner", "r2");

        Intent next = follow(RouteEnums.GROUP_DELIVERY.fullLink());
        assertEquals(GroupDeliveryActivity.class.getName(), next.getComponent().getClassName());
        GroupDeliveryActivity page = Robolectric.buildActivity(GroupDeliveryActivity.class, next).setup().get();
        // The calendar selects tomorrow, the first day with a group; its groups and their restaurants are listed.
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Office dinner")));
        assertTrue(HomeTab.texts().containsAll(java.util.List.of("Office lunch", "Lanzhou Noodle House", "Golden Dumpling")));

        // Joining: a restaurant of the group opens its page for the group.
        assertTrue(HomeTab.click("Lanzhou Noodle House"));
        Intent restaurant = shadowOf(page).getNextStartedActivity();
        assertTrue(restaurant.toUri(0), restaurant.toUri(0).contains(lunch.sn));
    }

    @Test
    public void choosingAMealTimeListsThatMealsGroupsOnly() throws Exception {
        String tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString();
        Backend.store().openGroupDelivery("Early breakfast", tomorrow, "Noodles", "Breakfast", "r1");
        Backend.store().openGroupDelivery("Late supper", tomorrow, "Noodles", "Supper", "r2");

        Robolectric.buildActivity(GroupDeliveryActivity.class, follow(RouteEnums.GROUP_DELIVERY.fullLink())).setup();
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Early breakfast")));
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Supper"));
        assertTrue(HomeTab.idleUntil(() -> HomeTab.texts().contains("Late supper") && !HomeTab.texts().contains("Early breakfast")));
    }
}
