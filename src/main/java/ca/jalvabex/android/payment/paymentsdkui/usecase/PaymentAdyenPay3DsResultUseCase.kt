/*
 * Supplies the network call that fetches an Adyen 3DS payment result. The request object is handed
 * unchanged to getAdyenPay3DsResult, and the response is typed as PaymentAdyenPay3DsResultBean
 * with ExtraData.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.response.pay.PaymentAdyenPay3DsResultBean
import ca.jalvabex.android.payment.net.base.usecase.PaymentNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class PaymentAdyenPay3DsResultUseCase(owner: LifecycleOwner) : PaymentNetUseCase<PaymentAdyen3DsResultRequest, PaymentAdyenPay3DsResultBean, ExtraData>(owner) {

    override fun getObserver(request: PaymentAdyen3DsResultRequest): Observable<BaseResponse2<PaymentAdyenPay3DsResultBean, ExtraData>> {
        return getHttpServer().getAdyenPay3DsResult(request)
    }
}
