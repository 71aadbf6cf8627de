/*
 * Implements the hybrid payment service by passing every call unchanged to one
 * PaymentHybridPayAction built with the same request manager. The action is created in the
 * property initializer, so constructing this class creates its payment context at once, and the
 * manager's activity must already be a FragmentActivity. Because all four methods share that one
 * context, releaseObserver here removes the observer the other calls use.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager

class PaymentHybridPayServiceImpl(requestManager: FTPaymentSDKRequestManager): PaymentHybridPayService {

    private val prePayAction: PaymentHybridPayAction =
        PaymentHybridPayAction(requestManager)

     override fun launchPayMethodList(
        bizType: String?,
        lastSelectedPayMethodJson: String?,
        cancel: (() -> Unit)?,
        success: (String?) -> Unit
    ) {
        prePayAction.launchPayMethodList(bizType,lastSelectedPayMethodJson,cancel, success)
    }

    override fun getDefaultPayMethod(bizType: String?, lastSelectedPayMethodJson: String?, showLoading: Boolean, fail: (() -> Unit)?, success: (String?) -> Unit) {
        prePayAction.getDefaultPayMethod(bizType,lastSelectedPayMethodJson, showLoading,fail, success)
    }

    override fun startPrePay(txn: String, payMethodJsonString: String, redirectPostFlag: Boolean, bizType: String?, successBlock: ((Map<String, String>?, () -> Unit) -> Unit)?, failBlock: ((Int?, String?, () -> Unit) -> Unit)?, cancelBlock: ((Int?, String?, () -> Unit) -> Unit)?) {
        prePayAction.startPrePay(txn, payMethodJsonString,redirectPostFlag,bizType,successBlock, failBlock, cancelBlock)
    }

    override fun releaseObserver() {
        prePayAction.releaseObserver()
    }

}
