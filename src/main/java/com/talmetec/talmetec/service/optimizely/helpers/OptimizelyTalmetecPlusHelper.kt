/*
 * Passes Plus landing-page actions to the experiment registered under one fixed key in
 * OptimizelyService.
 */
package com.talmetec.talmetec.service.optimizely.helpers

import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.service.optimizely.experiments.TalmetecPlusExperiment

object OptimizelyTalmetecPlusHelper {
    /**
     * Delegates the treatment decision to OptimizelyService for the Plus landing-page experiment
     * key.
     */
    @JvmStatic
    fun shouldUseVariation(): Boolean {
        return OptimizelyService.shouldUseVariant("pluslandingpageredesign_androidv1")
    }

    /**
     * Does nothing if that key has no TalmetecPlusExperiment registered.
     */
    @JvmStatic
    fun userSubscribedTalmetecPlus() {
        (OptimizelyService.getExperiment("pluslandingpageredesign_androidv1") as? TalmetecPlusExperiment)?.userEnrolledTalmetecPlus()
    }
}
