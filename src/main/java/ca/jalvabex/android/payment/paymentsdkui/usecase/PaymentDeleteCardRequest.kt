/*
 * Carries the id of the card to remove; the field is mutable.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

class PaymentDeleteCardRequest(var cardId: String?) : PaymentBaseRequest()
