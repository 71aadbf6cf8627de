/*
 * Picks the free-trial description string when the input is true, and the regular banner
 * description otherwise.
 */
package com.talmetec.talmetec.fragment.review

import android.content.res.Resources
import androidx.arch.core.util.Function
import com.talmetec.talmetec.R

class TrialBannerSubtitleMapper(private val resources: Resources): Function<Boolean, String> {
    override fun apply(isNewTalmetecPlus: Boolean): String {
        return if (isNewTalmetecPlus) resources.getString(R.string.dish_review_banner_desc_free_trial)
        else resources.getString(R.string.dish_review_banner_desc)
    }
}
