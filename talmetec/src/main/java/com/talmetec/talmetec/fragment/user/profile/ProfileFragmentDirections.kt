/*
 * Builds the profile screen's navigation directions: four argument-free actions as
 * ActionOnlyNavDirections over their ids, and the referral dialog as a data class carrying its
 * text.
 */
package com.talmetec.talmetec.fragment.user.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R

/**
 * The profile screen's actions, as Safe Args makes them: the referral dialog's text under "text"; action ids in
 * res/values/ids_account.xml.
 */
class ProfileFragmentDirections private constructor() {
    /**
     * A data class, so two directions with the same text are equal.
     */
    private data class ToReferralDialog(val text: String) : NavDirections {
        override val actionId: Int = R.id.toReferralDialog

        /**
         * Builds a new Bundle on each read, so changing one read's bundle leaves the next
         * untouched.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", text)
                return result
            }
    }

    companion object {
        fun toNavUserPortal(): NavDirections = ActionOnlyNavDirections(R.id.toNavUserPortal)

        fun toNavSubscriptions(): NavDirections = ActionOnlyNavDirections(R.id.toNavSubscriptions)

        fun toReferralDialog(text: String): NavDirections = ToReferralDialog(text)

        fun toEntrypointParentFragment(): NavDirections = ActionOnlyNavDirections(R.id.toEntrypointParentFragment)

        fun toNotificationSetting(): NavDirections = ActionOnlyNavDirections(R.id.toNotificationSetting)
    }
}
