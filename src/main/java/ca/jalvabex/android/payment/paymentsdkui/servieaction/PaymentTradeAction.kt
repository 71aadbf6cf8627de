/*
 * Opens the single trade page on the request manager's activity, passing the card id taken from
 * the request data.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.dropin.view.PaymentTradeActivity
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager

class PaymentTradeAction(requestManager: FTPaymentSDKRequestManager) : PaymentServiceAction<PaymentTradeRequestData>(requestManager){

    override fun doAction(data: PaymentTradeRequestData) {
        PaymentTradeActivity.launchSinglePaymentTradeActivity(activity, data.cardId)
    }

}
