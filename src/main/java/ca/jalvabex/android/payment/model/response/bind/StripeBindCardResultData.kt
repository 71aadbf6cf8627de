/*
 * Carries a card-binding response whose fields, including the error list, may each be null.
 */
package ca.jalvabex.android.payment.model.response.bind

data class StripeBindCardResultData(
    val success:Boolean?,
    val cardId:String?,
    val bizNo:String?,
    val errorDisplayText:String?,
    val errorModule:List<StripeBindCardErrorModule>?,
)
