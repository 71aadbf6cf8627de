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
import org.robolectric.annotation.Config;

/** The pick-up recommendations (PickUpRecommendRestaurantsListUseCase) as the restaurant search shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough to lay out each restaurant of the list
public class RecommendWhenSearchFindsNothingTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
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
    public void aSearchThatFindsNothingListsTheCitysRecommendedRestaurants() throws Exception {
        Activity main = HomeTab.open();
        LinkRouteManager.INSTANCE.navigate(main, RouteEnums.RESTAURANT_SEARCH.fullLink(), null, null, null, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EnRestaurantsSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(EnRestaurantsSearchActivity.class, next).setup().get();
        EditText box = editText(search.getWindow().getDecorView());

        box.setText("sushi");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String recommendations = search.getString(R.string.pick_up_recommendations);
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> HomeTab.texts().contains(recommendations)));
        // Below it, the restaurants of the user's city (Montreal's).
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil(() -> {
            java.util.List<String> texts = HomeTab.texts();
            return texts.subList(texts.indexOf(recommendations), texts.size()).contains("Lanzhou Noodle House");
        }));
    }
}
