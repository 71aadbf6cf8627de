/*
 * Submits a pre-authorization before payment, sending the upload request unchanged and returning
 * the card submission result; it extends the loading base, which takes a context, unlike the
 * report use cases.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.payment.model.request.auth.PaymentAuthUploadRequest
import ca.jalvabex.android.payment.model.response.auth.PaymentPreAuthCardSubmitBean
import ca.jalvabex.android.payment.net.base.usecase.PaymentLoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

/**
 * 通过seesionId和orderno去提交预授权
 */
internal class PaymentPreAuthBeforeUseCase(owner: LifecycleOwner, context: Context?) : PaymentLoadingNetUseCase<PaymentAuthUploadRequest, PaymentPreAuthCardSubmitBean, ExtraData>(owner, context) {
    override fun getObserver(request: PaymentAuthUploadRequest): Observable<BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData>> {
        // The request object goes to submitAuthBefore as it is, with no copying or added fields.
        return getHttpServer().submitAuthBefore(request)
    }

}
