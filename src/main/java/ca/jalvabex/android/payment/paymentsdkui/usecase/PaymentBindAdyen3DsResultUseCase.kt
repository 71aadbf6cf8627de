/*
 * Fetches the Adyen 3DS result for a card-binding flow, reusing PaymentAdyen3DsResultRequest. It
 * takes a Context alongside the lifecycle owner because its loading base class requires one.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardAdyenResult
import ca.jalvabex.android.payment.net.base.usecase.PaymentLoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class PaymentBindAdyen3DsResultUseCase(owner: LifecycleOwner, context: Context) : PaymentLoadingNetUseCase<PaymentAdyen3DsResultRequest, PaymentBindCardAdyenResult, ExtraData>(owner, context) {

    /**
     * Always false, unlike PaymentBindAdyenResultUseCase, which keeps the inherited value.
     */
    override fun isShowLoading(): Boolean {
        return false
    }

    override fun getObserver(request: PaymentAdyen3DsResultRequest): Observable<BaseResponse2<PaymentBindCardAdyenResult, ExtraData>> {
        return getHttpServer().getAdyenBindCard3DsResult(request)
    }
}
