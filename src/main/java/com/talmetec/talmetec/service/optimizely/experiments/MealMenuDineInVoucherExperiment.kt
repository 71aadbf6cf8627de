/*
 * Activates the menu experiment once, sending the user's subscription state as its only attribute.
 */
package com.talmetec.talmetec.service.optimizely.experiments

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.optimizely.constants.ActivationStatus
import com.talmetec.talmetec.service.optimizely.constants.UserAttribute
import com.talmetec.talmetec.service.optimizely.experiments.base.BaseCheckoutExperiment

class MealMenuDineInVoucherExperiment : BaseCheckoutExperiment() {

    override fun activate() {
        if (status != ActivationStatus.UNACTIVATED) {
            return
        }

        val serviceManager = TalmetecApplication.getInstance().serviceManager
        val userProfileService = serviceManager.userProfileService
        val userId = userProfileService.user?.id
        // The state's name is used, or "unknown" when no subscription state has been loaded yet.
        val plusStatus = userProfileService.subscriptionState.value?.name ?: "unknown"
        val attributes = mapOf<String, Any>(
            UserAttribute.USER_PLUS_STATUS.value to plusStatus,
        )

        activateExperiment(experimentKey, userId, attributes)
    }

    companion object {
        /**
         * Public so OptimizelyService can register this experiment under the same key.
         */
        const val experimentKey = "menu_page_collapse"
    }
}
