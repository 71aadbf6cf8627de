/*
 * Exposes the pre-pay flow through the PaymentPrePayService interface by handing every call,
 * unchanged, to one PaymentPrePayAction created with the instance. That action is built from the
 * supplied request manager and a fresh PaymentPrePayRequestData, so page callbacks set through
 * setPaymentPayPageCallBack and the callbacks given to doPrePay all reach the same object for the
 * lifetime of this service. Results such as the client metadata, payment type and method check are
 * returned exactly as the action reports them.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import android.content.Context
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDKRequestManager
import ca.jalvabex.android.payment.paymentsdkui.PaymentPayPageCallBack

class PaymentPrePayServiceImpl(requestManager: FTPaymentSDKRequestManager) : PaymentPrePayService {
    /**
     * One action per service instance; constructing a second service gives a separate action with
     * its own request data and callbacks.
     */
    private val prePayAction = PaymentPrePayAction(requestManager, PaymentPrePayRequestData())

    override fun setPaymentPayPageCallBack(callback: PaymentPayPageCallBack) {
        prePayAction.setPaymentPayPageCallBack(callback)
    }

    override fun selectPayMethod(
        cancel: (() -> Unit)?,
        success: (payDetail: String?, cardId: String?) -> Unit) {
        prePayAction.selectPayMethod(cancel, success)
    }

    override fun doPrePay(txn: String?,
                          success: ((context: Context?) -> Unit)?,
                          fail: ((context: Context?, code: Int?, message: String?) -> Unit)?,
                          cancel: ((context: Context?, code: Int?, message: String?) -> Unit)?,
                          complete: ((context: Context?) -> Unit)?,
                          successBlock: ((extraData: Map<String, String?>?, payClose: () -> Unit) -> Unit)?,
                          failBlock: ((code: Int?, message: String?, payClose: () -> Unit) -> Unit)?,
                          cancelBlock: ((code: Int?, message: String?, payClose: () -> Unit) -> Unit)?) {
        // Arguments are passed by position in the order the interface declares them, so reordering
        // either signature would silently swap callbacks of matching types such as fail and
        // cancel.
        prePayAction.doPrePay(txn, success, fail, cancel, complete,
            successBlock, failBlock, cancelBlock)
    }

    override fun getPaymentClientMetaData(): String? {
        return prePayAction.getPaymentClientMetaData()
    }

    override fun getPaymentType(): String? {
        return prePayAction.getPaymentType()
    }

    override fun checkPaymentMethod(): Boolean {
        return prePayAction.checkPaymentMethod()
    }

    override fun loadPaymentData(clientSecret: String,
                                 showLoading: Boolean,
                                 error: ((errorCode: Int?, errorDesc: String?) -> Unit)?,
                                 success: (paymentMethodResult: PaymentMethodResult?, errorCode: String?, errorDesc: String?) -> Unit) {
        // showLoading and both callbacks go through as given; a null error callback is passed on
        // as null.
        prePayAction.loadPaymentData(clientSecret, showLoading, error, success)
    }

}
