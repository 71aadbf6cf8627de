/*
 * Sends checkout-screen actions to whichever experiments are registered under fixed keys in
 * OptimizelyService. Each call looks up an experiment and casts it with as?, so a key with no
 * experiment, or one of another type, is skipped without error. @JvmStatic lets Java callers reach
 * these methods directly on the object.
 */
package com.talmetec.talmetec.service.optimizely.helpers

import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.service.optimizely.experiments.MealMenuDineInVoucherExperiment
import com.talmetec.talmetec.service.optimizely.experiments.PickupRankingLogicImprovementExperiment
import com.talmetec.talmetec.service.optimizely.experiments.PromoRevampCheckoutExperiment

object OptimizelyCheckoutHelper {
    /**
     * Landing is sent to two experiments, so both reset their checkout flags for the new visit.
     */
    @JvmStatic
    fun userLandedOnCheckoutPage() {
        (OptimizelyService.getExperiment("promo_revamp_v1") as? PromoRevampCheckoutExperiment)?.userLandedOnCheckoutPage()

        (OptimizelyService.getExperiment("menu_page_collapse") as? MealMenuDineInVoucherExperiment)?.userLandedOnCheckoutPage()
    }

    @JvmStatic
    fun userHasSeenFees() {
        (OptimizelyService.getExperiment("promo_revamp_v1") as? PromoRevampCheckoutExperiment)?.userHasViewedFees()
    }

    /**
     * Only the promo revamp experiment receives dismissal, and it decides from its own flags
     * whether abandon-cart is sent.
     */
    @JvmStatic
    fun sendAbandonCartEvent() {
        (OptimizelyService.getExperiment("promo_revamp_v1") as? PromoRevampCheckoutExperiment)?.userDismissedCheckoutPage()
    }

    @JvmStatic
    fun joinedTalmetecPlusFromBanner() {
        (OptimizelyService.getExperiment("promo_revamp_v1") as? PromoRevampCheckoutExperiment)?.userDidJoinTalmetecPlus()
    }

    /**
     * All menu types reach the promo and menu-collapse experiments, but only PICKUP orders reach
     * the pickup ranking one.
     */
    @JvmStatic
    fun userDidPlaceOrder(type: MenuType, total: Float) {

        // == Pickup Ranking Logic Improvement Experiment == //
        if (type == MenuType.PICKUP) {
            (OptimizelyService.getExperiment("pickup_ranking_logic_improvement") as? PickupRankingLogicImprovementExperiment)?.userDidPlaceOrder(total)
        }

        // == Promo Revamp Checkout Experiment == //
        (OptimizelyService.getExperiment("promo_revamp_v1") as? PromoRevampCheckoutExperiment)?.userDidPlaceOrder(total)

        // == Meal Menu Dine-In Voucher Experiment == //
        (OptimizelyService.getExperiment("menu_page_collapse") as? MealMenuDineInVoucherExperiment)?.userDidPlaceOrder(total)
    }
}
