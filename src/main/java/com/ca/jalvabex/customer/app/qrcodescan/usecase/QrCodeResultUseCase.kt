/*
 * Requests the result for a scanned QR code: the request body carries the content string, and
 * getObserver hands it to QrCodeScanApi's requestQrCodeResult, which returns an Observable of a
 * BaseResponse2 holding a QrCodeResultBean.
 */
package com.ca.jalvabex.customer.app.qrcodescan.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.qrcodescan.api.QrCodeScanApi
import com.ca.jalvabex.customer.app.qrcodescan.model.QrCodeResultBean
import io.reactivex.Observable

class QrCodeResultUseCase(owner: LifecycleOwner?):NetUseCase<QrCodeResultUseCase.QrCodeResultRequestBody, QrCodeResultBean, ExtraData>(owner) {
    class QrCodeResultRequestBody(private val content:String): BaseRequest()

    override fun getObserver(body: QrCodeResultRequestBody): Observable<BaseResponse2<QrCodeResultBean, ExtraData>> {
        /**
         * The service is looked up from FTRetrofitClientV3 on each call rather than kept in a
         * field.
         */
        return FTRetrofitClientV3.getService(QrCodeScanApi::class.java).requestQrCodeResult(body)
    }
}
