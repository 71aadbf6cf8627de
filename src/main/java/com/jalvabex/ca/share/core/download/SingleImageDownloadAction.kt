/*
 * Saves one image as a share action. If the data has a bitmap, bytes, a URL or a path, it asks for
 * storage write permission below Android Q and then calls downloadFileObserver. A null file in the
 * Optional becomes a failure, and a present file becomes a success. Empty input fails at once with
 * PARAMS_ERROR.
 */
package com.jalvabex.ca.share.core.download

import android.Manifest
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.permission.model.StorageImageData
import com.jalvabex.ca.share.core.ShareAction
import com.jalvabex.ca.share.core.ShareRequestManager
import com.jalvabex.ca.share.model.ShareResult
import com.jalvabex.ca.share.utils.Optional

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

//下载单个图片
class SingleImageDownloadAction(requestManager: ShareRequestManager) : ShareAction<DownLoadImageData>(requestManager) {

    override fun doShare(data: DownLoadImageData) {
        // The !! needs a non-null context, which serves as the activity for the permission dialog.
        download(context!!,data)
    }

    private fun download(activity: FragmentActivity, data: DownLoadImageData) {
        // Any one source is enough. Bitmap, bytes, URL and path are checked in that order, and
        // empty strings count as missing.
        if (data.imageBitmap != null || data.imageBytes != null || !data.imageUrl.isNullOrEmpty() || !data.imagePath.isNullOrEmpty()) {
            subscription.add(Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android Q and later, no runtime permission is requested before
                    // downloading.
                    emitter.onNext(true)
                    return@ObservableOnSubscribe
                }

                val manager = FTPermissionManager()
                // The permission result is turned into a single boolean for the flatMap below.
                manager.request(activity.supportFragmentManager, StorageImageData(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)), object : OnRequestPermissionListener {
                    override fun onSuccess(permissionData: PermissionData) {
                        emitter.onNext(true)
                        return
                    }

                    override fun onFailed(data: PermissionData, code: Int, msg: String?) {
                        emitter.onNext(false)
                        return
                    }
                })

            })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        if (it) {
                            downloadFileObserver(activity,data)
                        } else {
                            // A denial becomes an Optional holding null, the same shape
                            // downloadFileObserver emits.
                            Observable.just(Optional.of<File>(null))
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ file ->
                        if (file.data != null){
                            // A non-null file means the image was saved.
                            dispatchShareSuccess(data)
                        }else{
                            // Both a denial and a download that yields no file land here, so both
                            // report USER_NOT_AUTHORIZED.
                            dispatchShareFailed(data, ShareResult.USER_NOT_AUTHORIZED)
                        }
                    }, {
                        // Errors thrown anywhere in the chain are reported as OTHER_ERROR.
                        dispatchShareFailed(data, ShareResult.OTHER_ERROR)
                    }))
        } else {
            dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
        }
    }

}
