/*
 * Callback for the manage-methods list: one call when a row's delete button is tapped, one with a
 * row's parsed verification form.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.adapter

import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean
import ca.jalvabex.android.payment.model.response.bind.PaymentBindPaymentMethod

interface PaymentCardItemClickListener {
    fun deleteClick(method: PaymentBindPaymentMethod)
    fun preAuthCardViewClick(paymentCardVerifyFormBean: PaymentCardVerifyFormBean)
}
