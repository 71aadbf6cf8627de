/*
 * Maps the new-user flag to the trial label: true selects the start-free-trial string and false
 * the membership price string, with no arguments filled in.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.signUp

import android.content.res.Resources
import androidx.arch.core.util.Function
import com.talmetec.talmetec.R

internal class TrialLabelMapper(private val resources: Resources) : Function<Boolean, String> {
    override fun apply(input: Boolean): String {
        val resId = if (input) {
            R.string.zero_dollar_plan_start_free_trial
        } else {
            R.string.zero_dollar_plan_membership_price
        }

        return resources.getString(resId)
    }
}
