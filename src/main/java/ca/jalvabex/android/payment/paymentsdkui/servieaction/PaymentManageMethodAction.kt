/*
 * Opens the SDK's payment-method management screen. doAction wraps the request's countryId and
 * cityId in an AccountOption and passes it, with the action's activity, to PaymentSDK.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.api.PaymentSDK
import ca.jalvabex.android.payment.api.bean.AccountOption
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager

class PaymentManageMethodAction(requestManager: FTPaymentSDKRequestManager) :
    PaymentServiceAction<PaymentManageMethodRequestData>(requestManager) {

    override fun doAction(data: PaymentManageMethodRequestData) {
        val accountOption = AccountOption(data.countryId, data.cityId)
        PaymentSDK.getInstance().managePaymentMethods(activity, accountOption)
    }
}
