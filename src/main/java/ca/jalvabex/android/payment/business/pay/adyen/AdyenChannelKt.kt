/*
 * Maps a configured Adyen environment name onto the SDK Environment and falls back to TEST
 * whenever the name is missing or unknown.
 */
@file:JvmName("AdyenChannelKt")

package ca.jalvabex.android.payment.business.pay.adyen

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.api.bean.PaymentTrackException
import ca.jalvabex.android.payment.track.PaymentTrackControl
import com.adyen.checkout.core.Environment

internal fun String?.getAdyenEnvironment(): Environment {
    // Null, empty or blank input returns TEST without tracking anything.
    return if (isNotNullOrEmptyOrBlank().not()) {
        Environment.TEST
    } else {
        // Matching ignores case because of uppercase(), so "live" yields EUROPE, and LIVE
        // deliberately maps to EUROPE.
        when (this!!.uppercase()) {
            "TEST" -> Environment.TEST
            "LIVE" -> Environment.EUROPE
            "AUSTRALIA" -> Environment.AUSTRALIA
            "EUROPE" -> Environment.EUROPE
            "UNITEDSTATES" -> Environment.UNITED_STATES
            else -> {
                // An unrecognised name is tracked as a bind error before TEST is returned.
                PaymentTrackException.Builder()
                    .setEventModule("PAYMENT_SDK_CHANNEL_BIND_ERROR")
                    .setEventKey("payment_sdk_bind_error")
                    .setDesc("adyen environment error")
                    .build().apply {
                        PaymentTrackControl.getInstance().trackException(this)
                    }
                Environment.TEST
            }
        }
    }
}
