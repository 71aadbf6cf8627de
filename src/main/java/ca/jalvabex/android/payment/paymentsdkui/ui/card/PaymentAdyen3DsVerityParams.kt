package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the Adyen 3DS screen needs to verify an action: the Adyen environment, client key, return
 * url scheme and the action's JSON.
 */
@Parcelize
data class PaymentAdyen3DsVerityParams(
    val adyenEnv: String?,
    val clientKey: String?,
    val urlScheme: String?,
    val actionData: String?
) : Parcelable
