/*
 * Starts the Optimizely SDK and keeps a registry of experiment objects keyed by experiment key,
 * through which callers activate, query, force or deactivate experiments. initialize must run
 * first: it asks the manager to start asynchronously and fills the registry at once, while the
 * client only arrives later in the start callback. Until then the client stays null and event
 * tracking does nothing. Lookups of unregistered keys do nothing and report no variant.
 */
package com.talmetec.talmetec.service.optimizely

import android.content.Context

import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.optimizely.experiments.TalmetecPlusExperiment
import com.talmetec.talmetec.service.optimizely.experiments.MealMenuDineInVoucherExperiment
import com.talmetec.talmetec.service.optimizely.experiments.PickupRankingLogicImprovementExperiment
import com.talmetec.talmetec.service.optimizely.experiments.PromoRevampCheckoutExperiment
import com.talmetec.talmetec.service.optimizely.experiments.base.BaseExperiment
import com.optimizely.ab.UnknownEventTypeException
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.android.sdk.OptimizelyStartListener

/*
Initializes the Optimizely SDK, keeps a reference to the started client and holds the
experiments the app knows about, keyed by experiment key.
*/
object OptimizelyService {
    private const val SDK_KEY = "YOUR_OPTIMIZELY_SDK_KEY"
    /**
     * Stays null until the start listener runs, so it may still be null right after initialize
     * returns.
     */
    var optimizelyClient: OptimizelyClient? = null
    private val activeOptimizelyExperiments = HashMap<String, BaseExperiment>()

    /**
     * Calling this again puts new instances under the same keys, replacing the objects registered
     * before.
     */
    private fun initializeExperimentsMap() {
        activeOptimizelyExperiments["promo_revamp_v1"] = PromoRevampCheckoutExperiment()
        activeOptimizelyExperiments[TalmetecPlusExperiment.experimentKey] = TalmetecPlusExperiment()
        activeOptimizelyExperiments["pickup_ranking_logic_improvement"] = PickupRankingLogicImprovementExperiment()
        activeOptimizelyExperiments[MealMenuDineInVoucherExperiment.experimentKey] = MealMenuDineInVoucherExperiment()
    }

    @JvmStatic
    fun initialize(applicationContext: Context) {
        val manager = OptimizelyManager.builder().withSDKKey(SDK_KEY).build(applicationContext)
        manager.initialize(applicationContext, null, object: OptimizelyStartListener {
            override fun onStart(client: OptimizelyClient?) {
                optimizelyClient = client
            }

        })
        initializeExperimentsMap()
    }

    @JvmStatic
    fun activate(experimentKey: String) {
        // An unregistered key is ignored rather than reported.
        getExperiment(experimentKey)?.activate()
    }

    @JvmStatic
    fun deactivateAllExperiments() {

        activeOptimizelyExperiments.forEach {
            it.value.deactivate()
        }
    }

    @JvmStatic
    fun getExperiment(experimentKey: String): BaseExperiment? {
        return activeOptimizelyExperiments[experimentKey]
    }

    @JvmStatic
    fun shouldUseVariant(experimentKey: String): Boolean {
        // An unregistered key yields false, e.g. shouldUseVariant("missing_key") returns false
        // without touching the SDK.
        return getExperiment(experimentKey)?.shouldUseVariation() ?: false
    }

    @JvmStatic
    fun trackEvent(eventName: String, eventTags: Map<String, Any>? = null) {
        val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
        val userId = userProfileService.user?.id
        // Nothing is tracked when no user is signed in, since the user id is the Optimizely user
        // id.
        userId?.let {
            try {
                if (eventTags != null) {
                    // Tags go in the fourth argument, so an empty attributes map fills the third.
                    optimizelyClient?.track(eventName, it, HashMap<String, Any>(), eventTags)
                } else {
                    optimizelyClient?.track(eventName, it)
                }
            } catch (e: UnknownEventTypeException) {
                // An unknown event name is only logged, so this exception never reaches callers.
                e.printStackTrace()
            }
        }
    }

    fun forceVariation(experimentKey: String, forcedOption: Boolean? = null) {
        getExperiment(experimentKey)?.forceVariation(forcedOption)
    }


}
