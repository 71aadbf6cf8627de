/*
 * Defines the closed set of events for the add-card screen: page setup, issuing-country resolution
 * or choice, loaded card rules, per-field edits and focus loss, zip code suggestions, save, and
 * bind failure. Because the interface is sealed, a `when` over these events can be exhaustive, so
 * any new subtype must be handled wherever such a `when` appears.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.model.response.bind.PaymentCardRule
import ca.jalvabex.android.payment.model.response.bind.PaymentCvcRule
import ca.jalvabex.android.payment.model.response.bind.PaymentZipCodeRule

sealed interface PaymentStripeAddCardEvent {

    data class PageInitialized(
        val pageCountryId: String?,
    ) : PaymentStripeAddCardEvent

    data class IssuingCountryResolved(
        val countryId: String,
    ) : PaymentStripeAddCardEvent

    data class IssuingCountryPickerRequired(
        val defaultCountryId: String?,
    ) : PaymentStripeAddCardEvent

    /**
     * `displayName` defaults to null, so a sender can pass only the country id.
     */
    data class IssuingCountrySelected(
        val countryId: String,
        val displayName: String? = null,
    ) : PaymentStripeAddCardEvent

    /**
     * If no other values are given, the card duration is 15 years and the CVC and postal rules are
     * null.
     */
    data class CardRulesLoaded(
        val rules: List<PaymentCardRule>,
        val cardDurationYears: Int = 15,
        val cvcRule: PaymentCvcRule? = null,
        val postalRules: List<PaymentZipCodeRule>? = null,
    ) : PaymentStripeAddCardEvent

    data class CardNumberChanged(
        val text: String,
    ) : PaymentStripeAddCardEvent

    /**
     * Events without a payload are `data object`s, so each is one shared instance with a readable
     * `toString`.
     */
    data object CardNumberFocusLost : PaymentStripeAddCardEvent

    data class ExpiryChanged(
        val text: String,
    ) : PaymentStripeAddCardEvent

    data object ExpiryFocusLost : PaymentStripeAddCardEvent

    data class CvvChanged(
        val text: String,
    ) : PaymentStripeAddCardEvent

    data object CvvFocusLost : PaymentStripeAddCardEvent

    /**
     * Unlike the click event, the zip code here may be null.
     */
    data class OrderZipCodeFromBin(
        val zipCode: String?,
    ) : PaymentStripeAddCardEvent

    data class OrderZipCodeClicked(
        val zipCode: String,
    ) : PaymentStripeAddCardEvent

    data class ZipCodeChanged(
        val text: String,
    ) : PaymentStripeAddCardEvent

    /**
     * Unlike the other focus-lost events, this one carries the field text.
     */
    data class ZipCodeFocusLost(
        val text: String,
    ) : PaymentStripeAddCardEvent

    data object SaveClicked : PaymentStripeAddCardEvent

    data class BindCardFailed(
        val failure: PaymentStripeBindCardFailure,
    ) : PaymentStripeAddCardEvent
}
