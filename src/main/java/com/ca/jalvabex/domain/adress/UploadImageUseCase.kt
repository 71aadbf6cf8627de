/*
 * Uploads a local image as a multipart form. The request's file path goes through
 * BitmapUtils.scal, and the resulting file becomes a JPEG form part named file, sent with source
 * and isCdnUrl fields. The built body is handed to AddressApiRepository.uploadImage, and that
 * call's response stream is the use case's result.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.utils.BitmapUtils
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.model.common.UploadPhotoDataModel

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传 图片
 */
class UploadImageUseCase(owner: LifecycleOwner, private val repository: AddressApiRepository)
    : NetUseCase<UploadImageRequest, UploadPhotoDataModel, ExtraData>(owner) {

    /**
     * The whole chain starts from the single request, so scaling, body building and upload run
     * only once the Observable is subscribed.
     */
    override fun getObserver(request: UploadImageRequest): Observable<BaseResponse2<UploadPhotoDataModel, ExtraData>> {
        return Observable.just(request)
                .map {
                    BitmapUtils.scal(context, File(it.filePath))
                }.filter {
                    // A null from scaling already fails the stream in the map above (RxJava takes
                    // no null value), so the caller's error callback marks the photo failed.
                    it != null
                }.map {
                    // The part is always labelled image/jpeg, whatever format the scaled file
                    // actually has.
                    val body: RequestBody = it.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    val builder = MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", it.name, body)
                    // A null imageSource is still sent as an empty source field rather than left
                    // out, and isCdnUrl is sent as its string form.
                    val multipartBody = builder.addFormDataPart("source", request.imageSource
                            ?: "").addFormDataPart("isCdnUrl", request.isCdnUrl.toString())
                            .build()
                    return@map multipartBody
                }
                .flatMap {
                    // flatMap replaces the body with the repository's response stream, so an
                    // upload error reaches the same onError path as a scaling failure.
                    repository.uploadImage(it)
                }
    }
}
