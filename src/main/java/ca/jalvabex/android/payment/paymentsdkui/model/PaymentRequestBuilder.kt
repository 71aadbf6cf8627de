/*
 * Fluent builder that pairs a PaymentServiceModel with the PaymentServiceAction that will process
 * it. Callers adjust the model with withData, register result callbacks with setResultBlock, and
 * finish with doAction, which hands the current model to the action.
 */
package ca.jalvabex.android.payment.paymentsdkui.model

import android.content.Context

import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentServiceAction

class PaymentRequestBuilder<D : PaymentServiceModel>(
    private var data: D,
    private var action: PaymentServiceAction<D>,
) {
    /**
     * Mutates the held model in place, whereas the other overload replaces it.
     */
    fun withData(block: D.() -> Unit): PaymentRequestBuilder<D> {
        (data).apply(block)
        return this
    }

    fun withData(data: D): PaymentRequestBuilder<D> {
        this.data = data
        return this
    }

    fun setResultBlock(
        success: ((Context?) -> Unit)? = null,
        fail: ((Context?, code: Int?, message: String?) -> Unit)? = null,
        cancel: ((Context?, code: Int?, message: String?) -> Unit)? = null,
        complete: ((Context?) -> Unit)? = null,
        successBlock: ((deeplink: Map<String, String?>?, callback: () -> Unit) -> Unit)? = null,
        failBlock: ((errorCode: Int?, errorMessage: String?, callback: () -> Unit) -> Unit)? = null,
        cancelBlock: ((errorCode: Int?, errorMessage: String?, callback: () -> Unit) -> Unit)? = null,
    ): PaymentRequestBuilder<D> {
        // Each setter is called even for omitted arguments, which pass null to it.
        action.setPaySuccessBlock(success)
        action.setPayFailBlock(fail)
        action.setPayCancelBlock(cancel)
        action.setCompleteBlock(complete)
        action.setPayFailHookBlock(failBlock)
        action.setPaySuccessHookBlock(successBlock)
        action.setPayCancelHookBlock(cancelBlock)
        return this
    }

    fun doAction() {
        action.doAction(data)
    }
}
