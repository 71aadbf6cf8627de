/*
 * Maps a Boolean flag to the enroll button caption: true picks the start-trial string resource and
 * false picks the plain enroll string, resolved through the injected Resources.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.signUp

import android.content.res.Resources
import androidx.arch.core.util.Function
import com.talmetec.talmetec.R

internal class EnrollLabelMapper(private val resources: Resources) : Function<Boolean, String> {
    override fun apply(input: Boolean): String {
        val resId = if (input) {
            R.string.zero_dollar_plan_start_trial
        } else {
            R.string.zero_dollar_plan_enroll_button
        }

        return resources.getString(resId)
    }
}
