/*
 * Checks how a deep link builds a promotional restaurant filter: a link with restaurant_ids gives
 * a custom filter, and a link without it gives none.
 */
package com.talmetec.talmetec.model.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.talmetec.talmetec.viewmodel.restaurant.RestaurantFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkInfoTest {

    @Test
    public void aPromotionLinkFiltersTheRestaurantListToTheRestaurantsItNames() {
        // The name is percent-decoded, and restaurant_id 7 comes first, followed by the
        // comma-separated restaurant_ids with the encoded space removed, giving 7, 8, 9.
        DeepLinkInfo link = new DeepLinkInfo(Uri.parse(
                "talmetec://open?section=delivery&name=Lunch%20deals&restaurant_id=7&restaurant_ids=8,%209"));
        RestaurantFilter filter = link.getPromotionalFilter();
        assertEquals(RestaurantFilter.Type.CUSTOM, filter.getType());
        assertEquals("Lunch deals", filter.getName());
        assertEquals(Arrays.asList("7", "8", "9"), filter.getRestaurantIds());

        assertNull(new DeepLinkInfo(Uri.parse("talmetec://open?section=delivery&restaurant_id=7")).getPromotionalFilter());
    }
}
