/*
 * Compresses a local photo and uploads it as a multipart form to the after-sales photo endpoint.
 * getObserver feeds the path through compressPhotoObserver, and its flatMap then does one of two
 * things. If a usable file came back, it builds the form and calls the upload service. Otherwise
 * it logs a metrics event and emits a response holding only an unknown-error code. A compression
 * failure becomes an empty path, so it reaches that same fallback instead of ending the stream
 * with an error.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.payment.net.handler.ApiStatusCode
import ca.jalvabex.android.utils.BitmapUtils
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.aftersales.api.AfterSalesApi
import com.ca.jalvabex.customer.app.aftersales.model.UpLoadPhotoBean

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AfterSalesUploadPhotoUseCase(
    owner: LifecycleOwner
) : NetUseCase<String, UpLoadPhotoBean, ExtraData>(
    owner
) {

    /**
     * The size limit handed to BitmapUtils.compressImage, 1024 * 1024 = 1,048,576.
     */
    private val maxPhotoSize = 1024 * 1024L

    override fun getObserver(request: String): Observable<BaseResponse2<UpLoadPhotoBean, ExtraData>> {
        return compressPhotoObserver(request).flatMap { compressPath ->
            if (compressPath.isNotNullOrEmptyOrBlank() && File(compressPath).exists()) {
                val file = File(compressPath)
                val body = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
                val partsBuilder = MultipartBody.Builder()
                partsBuilder.setType(MultipartBody.FORM)
                // The file part is sent under its own name, and the two text parts are fixed
                // values sent with every upload.
                partsBuilder.addFormDataPart("file", file.name, body)
                partsBuilder.addFormDataPart("source", "customer-service")
                partsBuilder.addFormDataPart("isCdnUrl", "true")
                val parts = partsBuilder.build()
                FTRetrofitClientV3.getService(AfterSalesApi::class.java).uploadPhoto(parts)
            } else {
                // Reached when compression gave a blank path or a file that does not exist,
                // including the empty string produced by onErrorReturn.
                SentryMetrics.catchEvent("After_Sales_Upload_Photos", "After_Sales_Upload_Photos", "图片错误")
                // The failure is emitted as an ordinary item rather than through onError, so
                // subscribers must check code to tell it apart from a real reply.
                Observable.just(BaseResponse2<UpLoadPhotoBean, ExtraData>().apply {
                    code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                })
            }
        }
    }

    /**
     * Compression runs on the io scheduler, and any exception it throws is replaced by an empty
     * string.
     */
    private fun compressPhotoObserver(localPhotoPath: String): Observable<String> {
        return Observable.just(localPhotoPath)
            .map {
                BitmapUtils.compressImage(context, it, maxPhotoSize)
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { "" }
    }

}
