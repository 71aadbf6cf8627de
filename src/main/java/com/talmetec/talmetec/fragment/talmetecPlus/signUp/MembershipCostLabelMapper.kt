/*
 * Builds the membership price label by formatting the membership's cost with PriceFormatter,
 * passing 2 as its second argument, and inserting the result into the plus membership plan string;
 * a null membership is priced as 0.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.signUp

import android.content.res.Resources
import androidx.arch.core.util.Function
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.membership.Membership
import com.talmetec.talmetec.util.PriceFormatter

internal class MembershipCostLabelMapper(private val resources: Resources) : Function<Membership?, String> {
    override fun apply(input: Membership?): String {
        val resId = R.string.plus_membership_plan
        val price = PriceFormatter.format(input?.cost ?: 0f, 2)
        return resources.getString(resId, price)
    }
}
