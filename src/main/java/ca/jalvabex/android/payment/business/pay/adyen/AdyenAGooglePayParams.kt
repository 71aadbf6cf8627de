/*
 * Parcelable holder for Adyen Google Pay input: Adyen environment, client key and action data,
 * plus currency, amount, merchant ids, title, country and payment methods, every one nullable.
 */
package ca.jalvabex.android.payment.business.pay.adyen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdyenAGooglePayParams(
    // adyen 信息
    val adyenEnv: String?,
    val clientKey: String?,
    val actionData: String?,
    // 支付信息
    val currency: String?,
    val amount: Long?,
    val amountDecimal: Double?,
    val gatewayMerchantId: String?,
    val merchantIdentifier: String?,
    val title: String?,
    val country: String?,
    val paymentMethods: String?
) :
    Parcelable
