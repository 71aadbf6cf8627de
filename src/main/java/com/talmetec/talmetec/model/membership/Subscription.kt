/*
 * Models a subscription resource from JSON:API, linking to its Membership plan and to any pending
 * payment method change. Display helpers derive the card digits and the card brand icon, and a
 * pending change takes precedence over the stored card. Link getters read named entries from the
 * resource links, using the keys held in the companion object. Payments and the payment process
 * result are set locally and are never mapped from JSON.
 */
package com.talmetec.talmetec.model.membership

import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.base.BaseModel
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult
import com.talmetec.talmetec.model.payment.PaymentInfo
import com.talmetec.talmetec.model.payment.PaymentMethodChange
import com.talmetec.talmetec.util.ktExt.toFullUrl
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.Links
import com.stripe.android.model.CardBrand
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("subscription")
class Subscription : BaseModel() {

    var state: String? = null

    @JsonProperty("is_active")
    var isActive: Boolean = false

    @Relationship("membership")
    var membership: Membership? = null

    @JsonProperty("start_at")
    var startAt: String? = null

    @JsonProperty("end_at")
    var endAt: String? = null

    @JsonProperty("next_billing_at")
    var nextBillingAt: String? = null

    @JsonProperty("card_last_4")
    var cardLast4: String? = null

    @JsonProperty("payment_state")
    var paymentState: String? = null

    @JsonProperty("payment_issuer")
    var paymentIssuer: String? = null

    @JsonProperty("is_pending_payment_method_change")
    var isPendingPaymentMethodChange: Boolean = false

    @JsonProperty("is_cancellable")
    var isCancellable: Boolean? = null

    @Relationship("pending_payment_method_change")
    var pendingPaymentMethodChange: PaymentMethodChange? = null

    @com.github.jasminb.jsonapi.annotations.Links
    var links: Links? = null

    @JsonIgnore
    var payments: List<PaymentInfo> = emptyList()

    // The result of the paymentProcess, this field is not support from server.
    @JsonIgnore
    var paymentProcessResult: OrderPaymentProcessResult = OrderPaymentProcessResult.SUCCESS

    /**
     * Returns a mask while a pending payment method change exists, else the stored last four
     * digits, else an empty string, so callers get no null from these branches.
     */
    fun getCardLast4String(): String? {
        return if (pendingPaymentMethodChange != null) {
            // Hide the card last 4 when it's in the pending state
            "****"
        } else if (cardLast4 != null) {
            cardLast4
        } else {
            ""
        }
    }

    @DrawableRes
    fun getImageResourceWithPaymentIssuer(): Int {
        // Prefer the issuer of a pending change and fall back to the subscription's own issuer if
        // the change is absent or has no issuer. For example, a pending change with a null issuer
        // and paymentIssuer "Visa" yields the Visa icon.
        var cardBrand = pendingPaymentMethodChange?.paymentIssuer
        if (pendingPaymentMethodChange == null || cardBrand == null) {
            cardBrand = paymentIssuer
        }
        if (cardBrand != null) {
            // Names match case-sensitively, so "visa" finds no icon.
            when (cardBrand) {
                "Visa" -> return CardBrand.Visa.icon
                "Amex" -> return CardBrand.AmericanExpress.icon
                "MasterCard" -> return CardBrand.MasterCard.icon
                "Discover" -> return CardBrand.Discover.icon
                "UnionPay" -> return CardBrand.UnionPay.icon
                "Venmo" -> return R.drawable.venmo
                "DinersClub" -> return CardBrand.DinersClub.icon
                "JCB" -> return CardBrand.JCB.icon
            }
        }
        // -1 covers a missing issuer and any name not listed above.
        return -1
    }

    /**
     * Resolves the cancel link through toFullUrl, and returns null when links, the entry or its
     * href is missing.
     */
    val subscriptionCancelUrl: String?
        get() {
            if (links != null) {
                val l = links?.getLink(FILED_NAME_SUBSCRIPTION_CANCEL_URL)
                if (l != null) {
                    val url = l.href
                    if (url != null) return url.toFullUrl()
                }
            }
            return null
        }

    val paymentHistoryInfoUrl: String?
        get() {
            if (links != null) {
                val l = links?.getLink(FILED_NAME_PAYMENT_HISTORY_URL)
                if (l != null) {
                    val url = l.href
                    if (url != null) return url.toFullUrl()
                }
            }
            return null
        }

    /**
     * Unlike the two getters above, returns the href exactly as received, without toFullUrl.
     */
    val continuePaymentInfoUrl: String?
        get() {
            if (links != null) {
                val l = links?.getLink(FILED_NAME_CONTINUE_PAYMENT_URL)
                if (l != null) {
                    val url = l.href
                    if (url != null) return url
                }
            }
            return null
        }

    /**
     * A null or empty state gives false; otherwise the state must equal "unauthorized", ignoring
     * case.
     */
    fun isUnauthorized(): Boolean {
        return !TextUtils.isEmpty(paymentState) && paymentState.equals("unauthorized", ignoreCase = true)
    }

    /**
     * Link names looked up in the resource links by the URL getters.
     */
    companion object {

        const val FILED_NAME_SUBSCRIPTION_CANCEL_URL = "cancel"
        const val FILED_NAME_PAYMENT_HISTORY_URL = "payment_history"
        const val FILED_NAME_CONTINUE_PAYMENT_URL = "continue_payment"
    }
}
