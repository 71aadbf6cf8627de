/*
 * Holds an experiment's activation status and A/B group and turns an Optimizely activation result
 * into them. activateExperiment asks the shared Optimizely client for a variation, and
 * handleVariation maps the variation key onto an ABTestGroup. shouldUseVariation then reads the
 * stored group and status unless forceVariation has set an override. trackEvent sends events
 * through OptimizelyService, adding a revenue tag when an amount is given.
 */
package com.talmetec.talmetec.service.optimizely.experiments.base

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.service.optimizely.constants.ABTestGroup
import com.talmetec.talmetec.service.optimizely.constants.ActivationStatus
import com.talmetec.talmetec.service.optimizely.constants.EventKey
import com.talmetec.talmetec.service.optimizely.event.OptimizelyRevenueEvent
import com.talmetec.talmetec.util.ktExt.logDebug
import com.optimizely.ab.config.Variation

abstract class BaseExperiment {
    var status: ActivationStatus = ActivationStatus.UNACTIVATED

    var testGroup: ABTestGroup = ABTestGroup.CONTROL

    /**
     * Null means no override; true or false replaces the computed answer in shouldUseVariation.
     */
    private var forceVariation: Boolean? = null

    abstract fun activate()

    /**
     * A null variation leaves testGroup as it was and only marks the experiment as unable to
     * activate.
     */
    private fun handleVariation(experimentKey: String, variation: Variation?) {
        if (variation == null) {
            logDebug("$experimentKey: unable to activate")
            status = ActivationStatus.UNABLE_TO_ACTIVATE
        } else {
            logDebug("$experimentKey: ${getABTestGroupWithValue(variation.key)}")
            testGroup = getABTestGroupWithValue(variation.key)
            status = ActivationStatus.ACTIVATED
        }
    }

    private fun getABTestGroupWithValue(value: String): ABTestGroup {
        // An unknown variation key falls back to CONTROL, so the user gets control behaviour even
        // though the status becomes ACTIVATED.
        return ABTestGroup.values().find { it.value == value } ?: ABTestGroup.CONTROL
    }

    /**
     * With an amount, the event carries a single tag named by OptimizelyRevenueEvent.name whose
     * value is its amountForTrack; without one, only the key is sent.
     */
    fun trackEvent(eventKey: EventKey, amount: Float? = null) {
        amount?.let {
            val event = OptimizelyRevenueEvent(it)
            val eventTags = mapOf(event.name to event.amountForTrack)
            logDebug("Event: ${eventKey.value} : $amount")
            OptimizelyService.trackEvent(eventKey.value, eventTags)
        } ?: run {
            logDebug("Event: ${eventKey.value}")
            OptimizelyService.trackEvent(eventKey.value)
        }
    }

    fun activateExperiment(experimentKey: String, userId: String?) {
        if (userId == null) {
            status = ActivationStatus.UNABLE_TO_ACTIVATE
        } else {
            // If the client is null the safe call yields null, which handleVariation records as
            // UNABLE_TO_ACTIVATE.
            val variation = OptimizelyService.optimizelyClient?.activate(experimentKey, userId)
            handleVariation(experimentKey, variation)
        }
    }

    fun activateExperiment(experimentKey: String, userId: String?, userAttribute: Map<String, Any>) {
        if (userId == null) {
            status = ActivationStatus.UNABLE_TO_ACTIVATE
        } else {
            val variation = OptimizelyService.optimizelyClient?.activate(experimentKey, userId, userAttribute)
            handleVariation(experimentKey, variation)
        }
    }

    /**
     * An override wins even over a live treatment: after forceVariation(false), this returns false
     * although the group is TREATMENT and the status is ACTIVATED.
     */
    open fun shouldUseVariation(): Boolean {
        forceVariation?.let {
            return it
        }

        return testGroup == ABTestGroup.TREATMENT && status == ActivationStatus.ACTIVATED
    }

    fun isActivated(): Boolean {
        return status == ActivationStatus.ACTIVATED
    }

    /**
     * Resets only the status; testGroup keeps its last value until the next successful activation.
     */
    fun deactivate() {
        status = ActivationStatus.UNACTIVATED
    }

    fun forceVariation(usesTreatment: Boolean?) {
        forceVariation = usesTreatment
    }

    /**
     * Returns the app's versionName, or an empty string if looking up the package info throws.
     */
    internal fun getVersionInfo(): String {
        return try {
            val app = TalmetecApplication.getInstance()
            val pInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            pInfo.versionName
        } catch (e: Exception) {
            ""
        }
    }
}
