/*
 * Submits the Adyen card-binding request through getAdyenBindCardResult, typed as
 * PaymentBindCardAdyenResult. It extends the loading base class and, unlike the 3DS binding use
 * case, does not override isShowLoading, so the inherited value applies.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardAdyenResult
import ca.jalvabex.android.payment.net.base.usecase.PaymentLoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class PaymentBindAdyenResultUseCase(owner: LifecycleOwner,context: Context) : PaymentLoadingNetUseCase<PaymentBindAdyenRequest, PaymentBindCardAdyenResult, ExtraData>(owner,context) {
    override fun getObserver(request: PaymentBindAdyenRequest): Observable<BaseResponse2<PaymentBindCardAdyenResult, ExtraData>> {
        return getHttpServer().getAdyenBindCardResult(request)
    }
}
