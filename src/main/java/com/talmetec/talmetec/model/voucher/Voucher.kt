/*
 * Models a voucher read as a JSON:API "voucher" resource through Jackson property names, and
 * derives display data from it. Assigning state maps the raw string to a VoucherState, and that
 * enum drives the status text, whether the voucher counts as upcoming, and whether a QR bitmap is
 * made. Price helpers read the amounts list, and getTotalItems builds rows from amounts,
 * deductions, wallet credit and the total, translating some names when the locale is Chinese.
 * isUnpaidAlipay depends on updateUnauthorizedPaymentType having been called with the payment
 * info.
 */
package com.talmetec.talmetec.model.voucher

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.order.Amount
import com.talmetec.talmetec.model.order.AmountDeduction
import com.talmetec.talmetec.model.order.UnauthorizedPaymentType
import com.talmetec.talmetec.model.payment.PaymentInfo
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.ktExt.toQRCodeBitmap
import com.talmetec.talmetec.view.checkout.total.Size
import com.talmetec.talmetec.view.checkout.total.TotalItem
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.text.SimpleDateFormat
import java.util.Locale
import com.github.jasminb.jsonapi.annotations.Type

@Type("voucher")
class Voucher : BaseVoucher() {
    var number: String? = null

    var total: Float? = null

    @JsonProperty("payment_uri")
    var paymentUrl: String? = null

    @JsonProperty("order_number")
    var orderNumber: String? = null

    @JsonProperty("credit_usage")
    var creditUsage: Float? = null // this field would be positive, but in app, it needs to be negative.

    @JsonProperty("amount_deductions")
    var amountDeductions: List<AmountDeduction>? = null

        var amounts: List<Amount>? = null

    @JsonProperty("deal_id")
    var dealId: String? = null

    var state: String? = null
        set(value) {
            field = value
            // Keeps voucherState in step with every assignment of state, including assignments
            // made during deserialization.
            updateVoucherState()
        }

    var qrcode: String? = null
        set(value) {
            field = value
        }

        @JsonProperty("is_effective")
    var isEffective = false

        @JsonProperty("is_expired")
    var isExpired = false

            @JsonProperty("is_cancellable")
    var isCancellable = true

    @JsonIgnore
    var voucherState = VoucherState.UNKNOWN

    @JsonIgnore
    var unauthorizedPaymentType = UnauthorizedPaymentType.UNKNOWN

    init {
        // Runs before any state is assigned, so voucherState starts from the initial null state.
        updateVoucherState()
        unauthorizedPaymentType = UnauthorizedPaymentType.UNKNOWN
    }

    private fun updateVoucherState() {
        // Matches each enum's value string exactly, and any state with no match falls back to
        // UNKNOWN.
        voucherState = VoucherState.values().firstOrNull { it.value == state } ?: VoucherState.UNKNOWN
    }

    @JsonIgnore
    @Transient
    var generatedQRCode: Bitmap? = null

    fun generateQRCode() {
        // Only upcoming vouchers get a bitmap, and a null qrcode does nothing. An existing
        // generatedQRCode is kept, so repeated calls don't render again.
        if (!isUpcoming()) return
        qrcode?.let {
            if (generatedQRCode != null) return
            generatedQRCode = it.toQRCodeBitmap()
        }
    }

    fun getExpiredDateString(): String {
        // A missing or unparseable expiredAt gives an empty string; otherwise the date is
        // formatted as month/day/year in the US locale.
        return DateUtils2.parseApiDate(expiredAt)?.let { SimpleDateFormat("MM/dd/yyyy", Locale.US).format(it) } ?: ""
    }

    fun getRestaurantInfoForOrderPage(): String {
        restaurant?.let {
            // Null or empty parts are dropped so the joined text has no blank lines, and a null
            // restaurant gives "".
            return arrayOf<CharSequence?>(
                    it.englishChineseName,
                    it.restaurantAddressWithCity,
                    it.phoneNumberInfo
            ).filter { !it.isNullOrEmpty() }.joinToString("\n")
        }
        return ""
    }

    @get:StringRes
    val statusStringResource: Int
        get() {
            return when (voucherState) {
                // A paid voucher past expiry reads as expired, while UNAUTHORIZED and UNKNOWN also
                // show the upcoming text.
                VoucherState.PAID -> if (isExpired) R.string.expired else R.string.upcoming
                VoucherState.REFUNDED -> R.string.refunded
                VoucherState.AUTO_REFUNDED -> R.string.auto_refunded
                VoucherState.REDEEMED -> R.string.redeemed
                VoucherState.UNAUTHORIZED, VoucherState.UNKNOWN -> R.string.upcoming
            }
        }

    fun isUnauthorized() = voucherState == VoucherState.UNAUTHORIZED
    fun isUnpaidAlipay() = isUnauthorized() && unauthorizedPaymentType == UnauthorizedPaymentType.ALIPAY
    /**
     * Unauthorized and paid vouchers count as upcoming until expired, and every other state never
     * does; generateQRCode relies on this.
     */
    fun isUpcoming() = when (voucherState) {
        VoucherState.UNAUTHORIZED,
        VoucherState.PAID -> !isExpired
        VoucherState.REFUNDED,
        VoucherState.AUTO_REFUNDED,
        VoucherState.REDEEMED,
        VoucherState.UNKNOWN -> false
    }

    /**
     * The name match ignores case, the first match wins, and no match gives 0.
     */
    fun subtotalPrice(): Float = this.amounts?.firstOrNull { it.name?.lowercase() == "subtotal" }?.amount ?: 0f

    /**
     * The explicit total field takes precedence over a "total" entry in amounts, and with neither
     * present the result is 0.
     */
    fun totalPrice(): Float = this.total ?: this.amounts?.firstOrNull { it.name?.lowercase() == "total" }?.amount ?: 0f

    fun updateUnauthorizedPaymentType(paymentContinuationInfo: PaymentInfo?) {
        // A null argument, or info that is neither Stripe nor Alipay, leaves the current type
        // unchanged.
        if (paymentContinuationInfo == null) return
        if (paymentContinuationInfo.isStripePay()) {
            unauthorizedPaymentType = UnauthorizedPaymentType.STRIPE
        } else if (paymentContinuationInfo.isAliPay()) {
            unauthorizedPaymentType = UnauthorizedPaymentType.ALIPAY
        }
    }

    fun getTotalItems(resources: Resources, shouldHideTotal: Boolean): ArrayList<TotalItem>{
        // The "total" entry is left out here because the total row is appended separately at the
        // end.
        val totalItems = amounts
                ?.filter { (it.name?.lowercase()) != "total" }
                ?.map { TotalItem(getNamesForLanguageOfTotalItems(it.displayName()), it.amount) }
                ?: emptyList()

        val deductionItems: List<TotalItem> = amountDeductions?.map {
            // amountApplied is a string negated for display, so "2.50" becomes -2.5, and
            // unparseable text gives a null amount.
            val amount = it.amountApplied?.toFloatOrNull()?.times(-1)
            TotalItem(getNamesForLanguageOfTotalItems(it.description), amount, isDeduction = true)
        } ?: emptyList()

        val allItems = ArrayList(totalItems + deductionItems)
        val creditUsage = creditUsage
        // Credit arrives positive and is shown negative, so 5 becomes -5; a null or zero credit
        // adds no row.
        if (creditUsage != null && creditUsage != 0f) {
            allItems.add(TotalItem(
                    resources.getString(R.string.wallet),
                    creditUsage * -1,
                    isDeduction = true
            ))
        }

        if (!shouldHideTotal) {
            // Uses totalPrice, so the total field wins over the amounts entry.
            allItems.add(TotalItem(resources.getString(R.string.total), totalPrice(),
                    Size.LARGE))
        }
        return allItems
    }

    // translates the names of total items on the client side when the app language is Chinese
    private fun getNamesForLanguageOfTotalItems(name: String?): String? {
        if (name == null) return null

        if (!LocaleManager.isChinese()) return name

        val nameMap = mapOf(
            "subtotal" to "小计",
            "tax" to "税",
            "sales tax" to "税"
        )

        // Lookup ignores case, e.g. "Sales Tax" maps to 税, and names not in the map are returned
        // unchanged.
        return nameMap[name.lowercase()] ?: name
    }
}
