/*
 * Checks that each help option's title and icon resources resolve, and that the titles come in
 * declaration order.
 */
package com.talmetec.talmetec.fragment.selfService

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelfServiceEntryOptionTest {
    @Test
    fun theNumberedTitlesAndIconsOfTheHelpOptionsResolve() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals(listOf("Issues with an order", "Membership", "Order status", "Other"),
            SelfServiceEntryOption.values().map { resources.getString(it.titleRes) })
        // getDrawable throws on an unknown id, so a bad drawable id fails the test here, as a null
        // would.
        SelfServiceEntryOption.values().forEach { assertNotNull(resources.getDrawable(it.drawableRes, null)) }
    }
}
