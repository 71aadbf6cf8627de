/*
 * Wraps the Adyen Google Pay result call as a network use case tied to a lifecycle owner. The
 * owner goes to PaymentNetUseCase. This subclass only supplies the observable, passing the request
 * unchanged to the HTTP service's getAdyenGooglePayResult.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.response.pay.PaymentAdyenGooglePayResultBean
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class PaymentAdyenGooglePayResultUseCase(owner: LifecycleOwner) : PaymentNetUseCase<PaymentAdyenGooglePayResultRequest, PaymentAdyenGooglePayResultBean, ExtraData>(owner) {

    override fun getObserver(request: PaymentAdyenGooglePayResultRequest): Observable<BaseResponse2<PaymentAdyenGooglePayResultBean, ExtraData>> {
        return getHttpServer().getAdyenGooglePayResult(request)
    }
}
