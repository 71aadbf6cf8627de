/*
 * Queries a payment's session status by passing the whole status-check request to the server and
 * returning its PaymentStatus response stream.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.response.pay.PaymentStatus
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

/**
 * Des：支付状态查询
 */
internal class PaymentPayStatusCheckUseCase(owner: LifecycleOwner) : PaymentNetUseCase<PaymentPayStatusCheckRequest, PaymentStatus, ExtraData>(owner) {
    override fun getObserver(request: PaymentPayStatusCheckRequest): Observable<BaseResponse2<PaymentStatus, ExtraData>> {
        // Sets no scheduler of its own, unlike the report use cases in this package.
        return getHttpServer().getSessionStatus(request)
    }
}
