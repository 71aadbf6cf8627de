/*
 * Reads a JSON config through Jackson and checks three things: quoted string flags become
 * booleans, a missing disclosure URL falls back to the app constant, and reading the config sets
 * the session manager's timeout.
 */
package com.talmetec.talmetec.model.app

import com.fasterxml.jackson.databind.ObjectMapper
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.managers.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @Test
    fun stringFlagsReadAsBooleansAndTheSessionTimeoutFollowsTheConfig() {
        // Each flag is a string, and the test expects "true" to read as true and "no" as false.
        val json = """{"should_disable_voucher_purchase":"true","should_enable_reservations":"no",
            "background_minutes_until_new_session":45,
            "restaurant_sequencing":[{"restaurant_collection_sequence":[]}]}"""
        val config = ObjectMapper().readValue(json, AppConfig::class.java)

        assertTrue(config.isShouldDisableVoucherPurchase)
        assertFalse(config.isShouldEnableReservations)
        // The timeout is read from the SessionManager singleton, not from the config, so the 45
        // must reach it while the JSON is read.
        assertEquals(45, SessionManager.instance.sessionTimeoutMinutes)
        assertEquals(1, config.restaurantCollectionSequences?.size)
        assertEquals(AppConstants.RESTAURANT_DISCLOSURE_URL, config.restaurantDisclosureUrl)
    }
}
