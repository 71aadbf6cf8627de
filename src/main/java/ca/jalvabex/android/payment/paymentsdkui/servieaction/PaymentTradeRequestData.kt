/*
 * Request data for the trade page, carrying an optional, mutable card id.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentServiceModel

class PaymentTradeRequestData(var cardId: String? = null) : PaymentServiceModel()
