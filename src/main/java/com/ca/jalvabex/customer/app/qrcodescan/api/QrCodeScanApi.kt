/*
 * Declares the Retrofit endpoint that posts a QR code result request body and returns an RxJava
 * Observable of the wrapped QrCodeResultBean response.
 */
package com.ca.jalvabex.customer.app.qrcodescan.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.qrcodescan.model.QrCodeResultBean
import com.ca.jalvabex.customer.app.qrcodescan.usecase.QrCodeResultUseCase
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface QrCodeScanApi {
    @POST(QR_CODE_RESULT)
    fun requestQrCodeResult(@Body body: QrCodeResultUseCase.QrCodeResultRequestBody): Observable<BaseResponse2<QrCodeResultBean, ExtraData>>

    companion object {
        // The path starts with a slash, so Retrofit resolves it against the host root rather than
        // appending it to any path in the base URL.
        const val QR_CODE_RESULT = "/api/smart/marketing/app/public/qrcode/result"
    }
}
