/*
 * Checks how LinkSkipActivityManager and LinkRouteManager turn a link into a started activity
 * under Robolectric. Most tests idle the main looper and then read the next intent the source
 * activity started. For a route that does not exist, the test counts the callbacks that
 * LinkRouteManager.navigate delivers instead. The search-link and missing-route tests load the
 * city config first. The web-page test loads none, which shows that its page opens without it.
 */
package com.ca.jalvabex.domain.logic.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.view.EnRestaurantsSearchActivity;
import com.ca.jalvabex.customer.business.h5.H5InteractionWebActivity;
import com.ca.jalvabex.customer.start.CityConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** An ft_link link goes through the app's registered link routes to the screen it names, once the user is in a city. */
@RunWith(RobolectricTestRunner.class)
public class LinkSkipRouteTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void searchLinkOpensTheSearchScreen() throws InterruptedException {
        // A bare started Activity is the source; its shadow records the intents started from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("success", CityConfig.load(43.65, -79.38));

        LinkSkipActivityManager.INSTANCE.skipActivity(from, RouteEnums.RESTAURANT_SEARCH.fullLink(), "2");
        // Routing may post its work to the main looper, so idling it lets the start happen before
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EnRestaurantsSearchActivity.class.getName(), next.getComponent().getClassName());
        // A second read is null, so the link started one screen, not two.
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void webPageLinkThatNeedsNoLoginOpensItsPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The target URL travels as NO_WRAP Base64 of a JSON object, so no line breaks end up
        // inside the ft_link query parameter.
        String page = Base64.encodeToString("{\"url\":\"https://order.example/page?a=1\"}".getBytes(), Base64.NO_WRAP);

        LinkSkipActivityManager.INSTANCE.skipActivity(from, "#/page?ft_link=" + page);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(H5InteractionWebActivity.class.getName(), next.getComponent().getClassName());
        // The URL reaches the web screen unchanged, query string included, under the
        // KEY_H5_WEBVIEW_URL extra.
        assertEquals("https://order.example/page?a=1", next.getStringExtra("KEY_H5_WEBVIEW_URL"));
    }

    @Test
    public void linkWhoseRouteFailsIsNotReportedAsSuccessWhenNoErrorCallbackIsGiven() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("success", CityConfig.load(43.65, -79.38));
        String link = "ft_link://app/skip/no-such-route";

        List<Throwable> errors = new ArrayList<>();
        // With an error callback given, the missing route is reported exactly once, as
        // RouteNoFound.
        LinkRouteManager.INSTANCE.navigate(from, link, null, null, null, e -> {
            errors.add(e);
            return Unit.INSTANCE;
        });
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof RouteExceptions.RouteNoFound);

        boolean[] succeeded = {false};
        // This time only a success callback is given; idling afterwards lets any posted callback
        // run, and the flag must still be false.
        LinkRouteManager.INSTANCE.navigate(from, link, null, null, l -> {
            succeeded[0] = true;
            return Unit.INSTANCE;
        }, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(succeeded[0]);
    }
}
