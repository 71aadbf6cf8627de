/*
 * Drives the restaurant search from the Home screen. A routed link starts the search activity, and
 * a typed query is submitted through the editor's search action. The test then waits for the
 * recommendations heading, drags the result list until a named restaurant shows whole, and checks
 * that its row comes after the heading's row. The helpers walk the view tree: one finds the first
 * shown text box, others collect views by text and climb from a view to its row, whose adapter
 * position orders the two rows.
 */
package com.ca.jalvabex.customer.app.pickupv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.view.EnRestaurantsSearchActivity;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.domain.logic.route.LinkRouteManager;
import com.ca.jalvabex.domain.logic.route.RouteEnums;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The pick-up recommendations (PickUpRecommendRestaurantsListUseCase) as the restaurant search shows them. */
@RunWith(RobolectricTestRunner.class)
public class RecommendWhenSearchFindsNothingTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    /**
     * Searches depth-first in child order and returns null when no shown EditText lies under the
     * view.
     */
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

    /** The views under the list showing the text. */
    private static List<View> found(View list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose shown text contains the given text, ignoring
        // case, so a longer name holding it also counts.
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Whether a view under the list shows the text whole (nothing of it cut off). */
    private static boolean whole(View list, String text) {
        return found(list, text).stream().anyMatch(v -> v.isShown() && HomeTab.whole(v));
    }

    /** The list's row that holds the view. */
    private static View rowOf(RecyclerView list, View view) {
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    @Test
    public void aSearchThatFindsNothingListsTheCitysRecommendedRestaurants() throws Exception {
        Activity main = HomeTab.open();
        LinkRouteManager.INSTANCE.navigate(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), null, null, null, null);
        // Robolectric only records the started intent, so the search activity is built from it and
        // run through setup here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EnRestaurantsSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(EnRestaurantsSearchActivity.class, next).setup().get();
        EditText box = editText(search.getWindow().getDecorView());

        box.setText("sushi");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String recommendations = search.getString(R.string.pick_up_recommendations);
        // The screen's texts are the failure message, shown when the wait ends without the
        // heading.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains(recommendations)));
        // Below it in the list, as the list dragged up shows them, the restaurants of the user's city (Toronto's).
        RecyclerView list = search.findViewById(R.id.restaurant_result_rv);
        // Read before scrolling, while the heading's row is laid out; adapter positions compare
        // list order, not screen places.
        int header = list.getChildAdapterPosition(rowOf(list, HomeTab.views(recommendations).get(0)));
        assertTrue(HomeTab.texts().toString(), HomeTab.scrollUntil(list, () -> whole(list, "Lanzhou Noodle House")));
        View row = rowOf(list, found(list, "Lanzhou Noodle House").get(0));
        // A strictly greater position puts the restaurant's row below the heading in the list.
        assertTrue(list.getChildAdapterPosition(row) > header);
    }
}
