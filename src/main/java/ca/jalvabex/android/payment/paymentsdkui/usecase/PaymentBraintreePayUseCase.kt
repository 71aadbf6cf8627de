/*
 * Posts a PaymentBraintree3DSBody to getBraintreePaymentResult and yields
 * PaymentBraintreePaymentResult with ExtraData. Like the other plain network use cases here, it
 * needs only a lifecycle owner and adds nothing beyond choosing the service method.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.request.pay.PaymentBraintree3DSBody
import ca.jalvabex.android.payment.model.response.pay.PaymentBraintreePaymentResult
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class PaymentBraintreePayUseCase(owner: LifecycleOwner) : PaymentNetUseCase<PaymentBraintree3DSBody, PaymentBraintreePaymentResult, ExtraData>(owner) {

    override fun getObserver(request: PaymentBraintree3DSBody): Observable<BaseResponse2<PaymentBraintreePaymentResult, ExtraData>> {
       return getHttpServer().getBraintreePaymentResult(request)
    }

}
