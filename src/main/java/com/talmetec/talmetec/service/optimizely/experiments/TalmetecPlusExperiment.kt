/*
 * Experiment activated with only the user id. Variant checks activate it first if needed, and
 * enrollment is reported through OptimizelyService.trackEvent.
 */
package com.talmetec.talmetec.service.optimizely.experiments

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.service.optimizely.constants.ActivationStatus
import com.talmetec.talmetec.service.optimizely.experiments.base.BaseExperiment

class TalmetecPlusExperiment: BaseExperiment()  {
    enum class EventKey(val value: String) {
        USER_ENROLLED_TALMETEC_PLUS("user_enrolled_revampedlandingpage")
    }
    override fun activate() {
        if (status != ActivationStatus.UNACTIVATED) {
            return
        }
        val serviceManager = TalmetecApplication.getInstance().serviceManager
        val userId = serviceManager.userProfileService.user?.id
        activateExperiment(experimentKey, userId)
    }

    fun userEnrolledTalmetecPlus() {
        // Sent with no tags, so it is dropped when no user is signed in or the client has not
        // started.
        OptimizelyService.trackEvent(EventKey.USER_ENROLLED_TALMETEC_PLUS.value)
    }

    companion object {
        const val experimentKey = "pluslandingpageredesign_androidv1"
    }

    override fun shouldUseVariation(): Boolean {
        // Activates on first query, so callers can ask for the variant without calling activate
        // first.
        if (!isActivated()) {
            activate()
        }
        return super.shouldUseVariation()
    }
}
