/*
 * Uploads a local image for a given upload type and yields the server's string result. A request
 * carries a file path and a type string. getObserver opens the path, passes the file through
 * BitmapUtils.scal, builds a multipart form from the result, and hands that body to the
 * repository's uploadFile call.
 */
package com.ca.jalvabex.domain.user

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.utils.BitmapUtils
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileUseCaseCompat(
  lifecycleOwner: LifecycleOwner, val apiRepository: UserApiRepository
) : LoadingNetUseCase<UploadFileUseCaseCompat.UploadFileRequest, String, ExtraData>(lifecycleOwner) {


  /**
   * file is a filesystem path, not the content, and type is copied into the form's type field
   * unchanged.
   */
  data class UploadFileRequest(
    val file: String,
    val type: String
  ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(file)
      dest.writeString(type)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadFileRequest> {
      override fun createFromParcel(parcel: Parcel): UploadFileRequest {
        // The !! holds for parcels written by writeToParcel, since both fields are non-null; a
        // parcel that holds a null string throws here.
        return UploadFileRequest(parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<UploadFileRequest?> {
        return arrayOfNulls(size)
      }
    }
  }

  enum class UploadFileType(val type: String) {
    ID_CARD("ID_CARD"),
    HEADER("HEADER"),
  }

  /**
   * A null result from scaling fails the stream in the first map (RxJava takes no null value), so
   * no upload is made and the caller's error callback runs.
   */
  override fun getObserver(request: UploadFileRequest): Observable<BaseResponse2<String, ExtraData>> {
    // Scale the image down, then upload it as a multipart form
    return Observable.just(request)
      .map {
        val file = File(it.file)
        // context comes from the base use case.
        BitmapUtils.scal(context, file)
      }.filter { it != null }
      .map { file ->
        val requestFile =
          file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The part is always labelled image/jpeg whatever the real format, and the file's own name
        // is sent as the form filename.
        MultipartBody.Builder()
          .setType(MultipartBody.FORM)
          .addFormDataPart("file", file.name, requestFile)
          .addFormDataPart("type", request.type)
          .build()
      }
      .flatMap {
        // flatMap swaps the built form for the repository's upload observable, so nothing is sent
        // until the whole chain is subscribed.
        apiRepository.uploadFile(it)
      }
  }


}
