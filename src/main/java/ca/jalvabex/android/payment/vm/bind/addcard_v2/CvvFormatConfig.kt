/*
 * Holds the CVC length cap and pattern. The defaults of 0 and an empty string mean no cap and no
 * valid match, and from delegates to CvcFormatter.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import ca.jalvabex.android.payment.model.response.bind.PaymentCvcRule

data class CvvFormatConfig(
    val maxLength: Int = 0,
    val regex: String = ""
) {
    companion object {
        fun from(cardType: String?, cvcRule: PaymentCvcRule? = null): CvvFormatConfig {
            return CvcFormatter.formatConfig(cardType, cvcRule)
        }
    }
}
