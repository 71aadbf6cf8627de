/*
 * Brand tip text and brand icons, each given directly or as a resource id; every field defaults to
 * null.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PaymentStripeCardSupportBrandsConfig(
    val tip: CharSequence? = null,
    @StringRes val tipResId: Int? = null,
    val brandIconsUrl: String? = null,
    @DrawableRes val brandIconsResId: Int? = null,
)
