/*
 * Activates the browse menu promo experiment with the user's subscription status attached, and
 * tracks an enrollment event started from the menu.
 */
package com.talmetec.talmetec.service.optimizely.experiments

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.optimizely.constants.ActivationStatus
import com.talmetec.talmetec.service.optimizely.constants.EventKey
import com.talmetec.talmetec.service.optimizely.constants.UserAttribute
import com.talmetec.talmetec.service.optimizely.experiments.base.BaseCheckoutExperiment

class PromoRevampBrowseMenuExperiment : BaseCheckoutExperiment() {

    override fun activate() {
        // Only an unactivated experiment is activated, so later calls do nothing.
        if (status != ActivationStatus.UNACTIVATED) return
        val userService = TalmetecApplication.getInstance().serviceManager.userProfileService
        activateExperiment(
            experimentKey,
            userService.user?.id,
            mapOf(
                UserAttribute.USER_PLUS_STATUS.value to (userService.subscriptionState.value?.name ?: "unknown")
            )
        )
    }

    fun userDidJoinTalmetecPlusFromMenu() {
        // Only sends the event; no state on this class changes.
        trackEvent(EventKey.MENU_ENROLL_TALMETEC_PLUS)
    }

    companion object {
        const val experimentKey = "browse_menu_promo_revamp_v1"
    }
}
