/*
 * Checks the plan wordings. A plan given with true gets the annual label, its cost to two
 * decimals. No plan gives the zero-dollar label at "0.00". The cost mapper uses the plus-plan
 * wording.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.signUp

import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.membership.Membership
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlanLabelMapperTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun newUsersGetTheAnnualWordingWithTheCostInTwoDecimals() {
        val membership = Membership().apply { cost = 9.99f }
        // 9.99f must print as "9.99", not as the float's longer expansion.
        assertEquals(resources.getString(R.string.zero_dollar_plan_annually, "9.99"), PlanLabelMapper(resources).apply(membership to true))
        // A null plan still yields a label, with the cost shown as "0.00".
        assertEquals(resources.getString(R.string.zero_dollar_plan_label, "0.00"), PlanLabelMapper(resources).apply(null to false))
        assertEquals(resources.getString(R.string.plus_membership_plan, "9.99"), MembershipCostLabelMapper(resources).apply(membership))
    }
}
