/*
 * Unbinds a saved card by passing only the request's cardId to unbindPaymentMethod; the response
 * body is typed Any. The Context may be null and is forwarded unchanged.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.net.base.usecase.PaymentLoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class PaymentDeleteCardUseCase(owner: LifecycleOwner,context: Context?) : PaymentLoadingNetUseCase<PaymentDeleteCardRequest, Any, ExtraData>(owner,context) {
    override fun getObserver(request: PaymentDeleteCardRequest): Observable<BaseResponse2<Any, ExtraData>> {
       return getHttpServer().unbindPaymentMethod(request.cardId)
    }
}
