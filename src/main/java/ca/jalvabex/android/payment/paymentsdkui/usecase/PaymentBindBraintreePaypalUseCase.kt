/*
 * Sends a Braintree body to the HTTP service's getBraintreePaypalResult and types the reply as
 * PaymentBindCardBraintreeResult. It shares its request and response types with the Venmo binding
 * use case; only the service method differs. It needs only a lifecycle owner, with no Context.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.request.bind.PaymentCreditCardBraintreeBody
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardBraintreeResult
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class PaymentBindBraintreePaypalUseCase(owner: LifecycleOwner) : PaymentNetUseCase<PaymentCreditCardBraintreeBody, PaymentBindCardBraintreeResult, ExtraData>(owner) {

    override fun getObserver(request: PaymentCreditCardBraintreeBody): Observable<BaseResponse2<PaymentBindCardBraintreeResult, ExtraData>> {
        return getHttpServer().getBraintreePaypalResult(request)
    }
}
