/*
 * Holds the transaction to pay and the afterCallBackAutoExit flag, both nullable, read by
 * PaymentPostPayAction.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentServiceModel

class PaymentPostPayRequestData constructor(
    var txn: String? = "",
    var afterCallBackAutoExit: Boolean? = false,
) : PaymentServiceModel()
