/*
 * Fetches the bound payment method list for one country's manage page, returning the server's
 * response stream through the loading use case base it extends.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethodList
import ca.jalvabex.android.payment.net.base.usecase.PaymentLoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

/**
 * Des：查询管理页的payment method
 */
internal class PaymentManagePaymentMethodUseCase(owner: LifecycleOwner, context: Context?):PaymentLoadingNetUseCase<PaymentManagePaymentMethodRequest, PaymentBindMethodList,ExtraData>(owner, context){
    override fun getObserver(request: PaymentManagePaymentMethodRequest): Observable<BaseResponse2<PaymentBindMethodList, ExtraData>> {
        // Only the request's countryId is sent; no other request field reaches this call.
        return getHttpServer().getManagePaymentMethodList(request.countryId)
    }
}
