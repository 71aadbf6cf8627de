/*
 * Maps a subscription state to whether the Plus banner should show: true for any state except
 * Active.
 */
package com.talmetec.talmetec.fragment.review

import androidx.arch.core.util.Function
import com.talmetec.talmetec.service.UserProfileService

object SubscriptionNotActiveMapper: Function<UserProfileService.UserSubscriptionState, Boolean> {
    override fun apply(input: UserProfileService.UserSubscriptionState): Boolean {
        return input != UserProfileService.UserSubscriptionState.Active
    }

}
