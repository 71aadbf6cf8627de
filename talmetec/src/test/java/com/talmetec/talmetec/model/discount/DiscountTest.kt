package com.talmetec.talmetec.model.discount

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A discount's name as the app shows it (read through the started Application's config). */
@RunWith(RobolectricTestRunner::class)
class DiscountTest {

    @Test
    fun aDiscountWithoutANameHasNoDisplayName() {
        val discount = Discount() // the server sent no name and no Chinese name
        assertNull(discount.displayName)
        assertNull(discount.displayNameWithoutMemberText)
    }
}
