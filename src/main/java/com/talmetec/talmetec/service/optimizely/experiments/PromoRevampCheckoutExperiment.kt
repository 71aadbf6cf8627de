/*
 * Activates the checkout promo experiment with the user's subscription status as an attribute. On
 * enrollment it both tracks the event and turns on a flag for showing the treatment promo banner.
 */
package com.talmetec.talmetec.service.optimizely.experiments

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.optimizely.constants.ActivationStatus
import com.talmetec.talmetec.service.optimizely.constants.EventKey
import com.talmetec.talmetec.service.optimizely.constants.UserAttribute
import com.talmetec.talmetec.service.optimizely.experiments.base.BaseCheckoutExperiment

class PromoRevampCheckoutExperiment: BaseCheckoutExperiment() {
    override fun activate() {
        // Returns unless the experiment is still unactivated.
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

    fun userDidJoinTalmetecPlus() {
        // The flag is set before the event is tracked, and nothing in this class resets it to
        // false.
        isShowingTreatmentPromoBanner = true
        trackEvent(EventKey.JOINED_PLUS)
    }

    /**
     * Stays false until userDidJoinTalmetecPlus sets it.
     */
    var isShowingTreatmentPromoBanner: Boolean = false

    companion object {
        const val experimentKey = "promo_revamp_v1"
    }
}
