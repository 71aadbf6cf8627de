/*
 * Shows promotional dialogs and sheets by PromoType, each at most once per process unless the type
 * is deliberately left unguarded. A global flag, AppFlag.promoModalsDisabled, can suppress every
 * type before any other check. Once-per-process state lives in shownPromos, which is seeded with
 * false for every type in init. Pickup deals are additionally recorded in SimplePreferences, so
 * they stay hidden across launches. SMS consent, multi-usage promo and web view show only when the
 * matching PromoModalAction subtype is passed; multi-usage and web view skip shownPromos entirely
 * and show on every call.
 */
package com.talmetec.talmetec.managers

import androidx.fragment.app.FragmentManager
import com.talmetec.talmetec.AppFlag
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.dialogFragments.BTS188DollarPopUpDialogFragment
import com.talmetec.talmetec.fragment.promo.MultiUsagePromoCodeDialogFragment
import com.talmetec.talmetec.fragment.util.WebViewSheetFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.SimplePreferences
import unnamed.FreeDeliveryDialogFragment
import unnamed.PickupDealsDialogFragment
import unnamed.TcpaConsentDialogFragment

object PromoModalManager {
    /**
     * Captured once, when the object is first accessed; a null here leaves the SMS consent branch
     * showing nothing for the life of the process.
     */
    private val userProfileService: UserProfileService? = TalmetecApplication.getInstance()?.serviceManager?.userProfileService
    private lateinit var simplePreferences: SimplePreferences
    /**
     * Held only in memory, so every type becomes eligible again after the process restarts.
     */
    private val shownPromos: HashMap<PromoType, Boolean> = HashMap()

    enum class PromoType(val tag: String) {
        FREE_DELIVERY_FIRST_ORDER("Free Delivery Modal"),
        BST_188_POPUP("BST 188 PopUp"),
        PICKUP_DEALS("Pickup Deals"),
        SMS_CONSENT_REQUEST("SMS Consent Request"),
        MULTI_USAGE_PROMO_CODE("Multi Usage Promo Code"),
        BRAZE_TRIGGER("Braze Trigger"),
        WEB_VIEW("Web View")
    }

    /**
     * Carries the per-type payloads needed by the branches that require an action; a mismatched or
     * null action makes those branches do nothing.
     */
    sealed class PromoModalAction {
        class MultiUsagePromoAction(val code: PromoCode) : PromoModalAction()
        class WebViewAction(
            val header: String, val url: String
        ) : PromoModalAction()
        /**
         * fromHome chooses the analytics source, "home" or "notification center", and is also
         * passed to the dialog.
         */
        class SmsConsentAction(
            val title: String,
            val message: String,
            var fromHome: Boolean = false,
            val onPositiveAction: () -> Unit, val onNegativeAction: () -> Unit
        ) : PromoModalAction()
    }

    /**
     * Seeding is required because the checks compare against false: an unseeded type would read
     * null, fail every == false test, and never show.
     */
    init {
        simplePreferences = TalmetecApplication.getInstance().appComponent.provideSimplePreferences()
        PromoType.values().forEach {
            shownPromos[it] = false
        }
    }

    /**
     * Blocks a type for the rest of the process without showing it; the stored pickup-deals flag
     * in preferences is left untouched.
     */
    @JvmStatic
    fun markPromoShown(promoType: PromoType) {
        shownPromos[promoType] = true
    }

    @JvmStatic
    fun showPromoModal(promoType: PromoType, fragmentManager: FragmentManager, action: PromoModalAction? = null) {
        if (AppFlag.promoModalsDisabled.get()) return
        when (promoType) {
            PromoType.FREE_DELIVERY_FIRST_ORDER -> {
                // The flag is set before show(), so a second call in the same session cannot stack
                // a duplicate dialog.
                if (shownPromos[promoType] == false) {
                    shownPromos[promoType] = true
                    AnalyticsManager.logEvent("user opened new user free delivery view")
                    FreeDeliveryDialogFragment().show(fragmentManager, promoType.tag)
                }
            }
            PromoType.BST_188_POPUP -> {
                if (shownPromos[promoType] == false) {
                    shownPromos[promoType] = true
                    BTS188DollarPopUpDialogFragment().show(fragmentManager, promoType.tag)
                }
            }
            PromoType.PICKUP_DEALS -> {
                // Both guards must pass; the persisted flag is written first, so once this dialog
                // has been shown, it never appears again on later launches.
                if (shownPromos[promoType] == false && !simplePreferences.isPromoShown(PromoType.PICKUP_DEALS)) {
                    simplePreferences.setPromoShown(PromoType.PICKUP_DEALS)
                    shownPromos[promoType] = true
                    AnalyticsManager.logEvent("user opened pickup deals view")
                    PickupDealsDialogFragment().show(fragmentManager, promoType.tag)
                }
            }
            PromoType.SMS_CONSENT_REQUEST -> {
                // With no SmsConsentAction, the flag stays false, so a later call that supplies
                // one can still show the dialog.
                if (action is PromoModalAction.SmsConsentAction) {
                    if (shownPromos[promoType] == false) {
                        shownPromos[promoType] = true
                        // The flag is already true at this point, so a null service also uses up
                        // this type's one showing for the process.
                        userProfileService?.let {
                            AnalyticsManager.logEventWithProperties("TCPA consent showed", mapOf("source" to if (action.fromHome) "home" else "notification center"))
                            TcpaConsentDialogFragment(
                                customerId = it.user?.id ?: "",
                                title = action.title,
                                msg = action.message,
                                fromHome = action.fromHome,
                                onPositiveAction = action.onPositiveAction,
                                onNegativeAction = action.onNegativeAction
                            ).show(fragmentManager, promoType.tag)
                        }
                    }
                }
            }
            // This branch has no shownPromos check, so every call with a MultiUsagePromoAction
            // logs the event and opens a new dialog.
            PromoType.MULTI_USAGE_PROMO_CODE -> {
                if (action is PromoModalAction.MultiUsagePromoAction) {
                    AnalyticsManager.logEvent("user opened multi usage promo code screen")
                    MultiUsagePromoCodeDialogFragment.newInstance(action.code).show(fragmentManager, promoType.tag)
                }
            }
            PromoType.BRAZE_TRIGGER -> {
                if (shownPromos[promoType] == false) {
                    shownPromos[promoType] = true
                    // The host activity is taken from the first attached fragment; if there are
                    // none, or that activity is not HomeActivity, nothing shows, yet the flag
                    // stays set.
                    val fragment = fragmentManager.fragments.firstOrNull()
                    if (fragment?.activity is HomeActivity) {
                        ActivityStateManager.showBrazeInAppMessage(fragment?.activity as HomeActivity)
                    }
                }
            }
            // This branch is also unguarded, and its fixed tag "Webview Fragment" differs from
            // promoType.tag.
            PromoType.WEB_VIEW -> {
                if (action is PromoModalAction.WebViewAction) {
                    val bottomSheetDialog = WebViewSheetFragment(action)
                    bottomSheetDialog.show(fragmentManager, "Webview Fragment")
                }
            }
        }
    }
}
