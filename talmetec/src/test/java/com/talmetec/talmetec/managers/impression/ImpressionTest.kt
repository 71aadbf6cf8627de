/*
 * Checks that a restaurant impression placed under a section impression takes its section fields
 * from that parent when built into a tracking event, and that impressions built from equal values
 * compare equal.
 */
package com.talmetec.talmetec.managers.impression

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ImpressionTest {

    @Test
    fun aRestaurantSeenInASectionIsTrackedWithTheSectionsCollectionOnceResolved() {
        val section = Impression("Popular", null, ImpressionType.MENU_CATEGORY, 1, ImpressLocation.MENU)
        val restaurant = Impression("Noodle House", "7", ImpressionType.RESTAURANT, 3, ImpressLocation.MENU)
        restaurant.setParent(section)
        // The same row reported again is the same impression (a repeated batch is tracked once).
        assertEquals(restaurant, Impression("Noodle House", "7", ImpressionType.RESTAURANT, 3, ImpressLocation.MENU))
        assertEquals(true, restaurant.shouldResolveCollection)
        assertEquals("Popular", restaurant.toTrackingEvent()["section_title"])

        // Changing the parent after setParent still changes the child's next event, so the event
        // reads the parent when it is built.
        section.setSectionTitle(null)
        section.setSectionId("12")
        val event = restaurant.toTrackingEvent()
        assertNull(event["section_title"])
        assertEquals("12", event["section_id"])
        assertEquals("restaurant", event["type"])
        assertEquals(3, event["index"])
    }
}
