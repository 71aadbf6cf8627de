/*
 * Activates the home_hide_closed_restaurant experiment through the base checkout experiment, but
 * only while its status is still UNACTIVATED, passing the current user's id, which is null when
 * there is no current user.
 */
package com.talmetec.talmetec.service.optimizely.experiments

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.optimizely.constants.ActivationStatus
import com.talmetec.talmetec.service.optimizely.experiments.base.BaseCheckoutExperiment

class HideClosedRestaurantExperiment : BaseCheckoutExperiment() {

    override fun activate() {
        if (status != ActivationStatus.UNACTIVATED) {
            return
        }
        activateExperiment(
            experimentKey,
            TalmetecApplication.getInstance().serviceManager.userService.currentUser?.id
        )
    }

    companion object {
        const val experimentKey = "home_hide_closed_restaurant"
    }
}
