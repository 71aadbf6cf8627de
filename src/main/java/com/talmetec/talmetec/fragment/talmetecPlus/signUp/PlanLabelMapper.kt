/*
 * Builds the plan subtitle from a membership and a nullable new-user flag, choosing the annual
 * string only when the flag is exactly true and filling it with the formatted cost.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.signUp

import android.content.res.Resources
import androidx.arch.core.util.Function
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.membership.Membership
import com.talmetec.talmetec.util.PriceFormatter

internal class PlanLabelMapper(private val resources: Resources) : Function<Pair<Membership?, Boolean?>, String> {
    override fun apply(input: Pair<Membership?, Boolean?>): String {
        val isNewUser = input.second
        // A null flag counts as false, so the pair (null, null) yields the plain plan label with a
        // cost of 0.
        val resId = if (isNewUser == true) {
            R.string.zero_dollar_plan_annually
        } else {
            R.string.zero_dollar_plan_label
        }

        val membership = input.first
        val cost = membership?.cost ?: 0f
        val price = PriceFormatter.format(cost, 2)
        return resources.getString(resId, price)
    }
}
