/*
 * Sends a card recognition request to the HTTP service's cardRecognition method and types the
 * reply as PaymentCardRecognitionResultData. The owner is forwarded to PaymentNetUseCase, and the
 * request is passed through with no checks or changes.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.request.bind.PaymentCardRecognitionRequest
import ca.jalvabex.android.payment.model.response.bind.PaymentCardRecognitionResultData
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class PaymentCardRecognitionUseCase(owner: LifecycleOwner) : PaymentNetUseCase<PaymentCardRecognitionRequest, PaymentCardRecognitionResultData, ExtraData>(owner) {


    override fun getObserver(request: PaymentCardRecognitionRequest): Observable<BaseResponse2<PaymentCardRecognitionResultData, ExtraData>> {
        return getHttpServer().cardRecognition(request)
    }
}
