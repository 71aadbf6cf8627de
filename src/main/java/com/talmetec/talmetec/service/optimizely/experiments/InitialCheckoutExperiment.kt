/*
 * Activates the checkout experiment once, with attributes for returning customer, service country
 * and app version; later calls return early.
 */
package com.talmetec.talmetec.service.optimizely.experiments

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.optimizely.constants.ActivationStatus
import com.talmetec.talmetec.service.optimizely.constants.UserAttribute
import com.talmetec.talmetec.service.optimizely.experiments.base.BaseCheckoutExperiment

class InitialCheckoutExperiment: BaseCheckoutExperiment()  {
    override fun activate() {
        // Only the first call in the UNACTIVATED state gets through, so the attributes are read
        // once.
        if (status != ActivationStatus.UNACTIVATED) {
            return
        }

        val serviceManager = TalmetecApplication.getInstance().serviceManager
        val orderService = serviceManager.orderService
        // Any placed order counts as returning, e.g. an orderCount of 0 gives false and 1 gives
        // true.
        val hasPlacedOrder = orderService.orderCount > 0

        val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
        // With no current service region the country attribute is sent as an empty string instead
        // of being left out.
        val countryAbbreviation = TalmetecApplication.getInstance().appComponent.provideServiceRegionManager().getCurrentServiceRegion()?.countryAbbreviation ?: ""

        val userId = userProfileService.user?.id

        val attributes = mapOf<String, Any>(
            UserAttribute.RETURNING_CUSTOMER.value to hasPlacedOrder,
            UserAttribute.SERVICE_COUNTRY.value to countryAbbreviation,
            UserAttribute.APP_VERSION.value to getVersionInfo()
        )

        activateExperiment(experimentKey, userId, attributes)
    }

    companion object {
        private const val experimentKey = "checkout_fee_structure"
    }

}
