/*
 * Reports a cancelled payment to the server: the caller's request is rebuilt on an IO thread and
 * sent to the channel cancel-report endpoint, and the response stream yields the server's result
 * bean.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Des：取消支付上报
 */
internal class PaymentPayCancelReportUseCase(owner: LifecycleOwner) : PaymentNetUseCase<PaymentPayCancelReportRequest, PaymentPayCancelReportResultBean, ExtraData>(owner) {
    override fun getObserver(request: PaymentPayCancelReportRequest): Observable<BaseResponse2<PaymentPayCancelReportResultBean, ExtraData>> {
        // Wrapping the request in just() with subscribeOn(io) keeps the copy and the call setup
        // off the subscribing thread.
        return Observable.just(request)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A fresh instance is sent, and only the seven fields declared on this request
                // type are copied from the caller's object.
                val request = PaymentPayCancelReportRequest()
                request.txnNo = it.txnNo
                request.pmcCode = it.pmcCode
                request.bizNo = it.bizNo
                request.btTxnNo = it.btTxnNo
                request.paymentRequestId = it.paymentRequestId
                request.configId = it.configId
                request.sceneType = it.sceneType
                getHttpServer().getPayChannelCancelReport(request)
           }
    }
}
