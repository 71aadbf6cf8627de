/*
 * Sends a payment channel error report. On an IO thread the request is mapped onto a
 * PaymentPayChannelErrorBody and posted, and the server's channel error data comes back in the
 * response stream.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody
import ca.jalvabex.android.payment.model.response.pay.PaymentPayChannelErrorData
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal class PaymentPayErrorMsgUseCase(owner: LifecycleOwner) :
    PaymentNetUseCase<PaymentPayErrorMsgRequest, PaymentPayChannelErrorData, ExtraData>(owner) {
    override fun getObserver(request: PaymentPayErrorMsgRequest): Observable<BaseResponse2<PaymentPayChannelErrorData, ExtraData>> {
        // The mapping runs inside flatMap after subscribeOn(io), so the body is built off the
        // caller's thread.
        return Observable.just(request)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Each request field has a body field of the same name; the mapping is one-to-one,
                // grouped as transaction, channel, error and config values.
                val body = PaymentPayChannelErrorBody()
                body.txnNo = it.txnNo
                body.pmcCode = it.pmcCode

                body.bizNo = it.bizNo
                body.btTxnNo = it.btTxnNo

                body.errorCode = it.errorCode
                body.errorMessage = it.errorMessage

                body.paymentRequestId = it.paymentRequestId
                body.configId = it.configId
                body.ext = it.ext

                getHttpServer().getPayChannelErrorMsg(body)
            }
    }
}
