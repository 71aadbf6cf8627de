/*
 * Holds one error entry's type and message, both possibly null.
 */
package ca.jalvabex.android.payment.model.response.bind

data class StripeBindCardErrorModule(
    val type:String?,
    val msg:String?
)
