/*
 * Saves several images in one share action. It keeps only entries that have some image source,
 * asks for storage write permission below Android Q, and passes the kept list to
 * multiDownloadFileObserver. It then maps the returned list of optional files to a success or
 * failure result. The Rx chain is held in subscription.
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

//下载多个图片
class MultiImageDownloadAction(requestManager: ShareRequestManager) : ShareAction<MultiDownLoadImageData>(requestManager) {

    override fun doShare(data: MultiDownLoadImageData) {
        // context must be non-null here, because !! throws otherwise. It is passed on as the
        // activity whose fragment manager hosts the permission request.
        download(context!!,data)
    }

    private fun download(activity: FragmentActivity,data: MultiDownLoadImageData) {
        // An item counts if it has a bitmap, bytes, a non-empty URL or a non-empty path. For
        // example, of [bitmap only, empty URL only] just the first is kept. A null imageList gives
        // null and falls through to PARAMS_ERROR.
        val list = data.imageList?.filter {
            it.imageBitmap != null || it.imageBytes != null || !it.imageUrl.isNullOrEmpty() || !it.imagePath.isNullOrEmpty()
        }
        if (list?.isNotEmpty()==true) {
            // The first subscribeOn, nearest the source, decides where this block runs, so the
            // permission request starts on the main thread.
            subscription.add(Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q on, the chain skips the permission request and goes straight
                    // to downloading.
                    emitter.onNext(true)
                    return@ObservableOnSubscribe
                }

                val manager = FTPermissionManager()
                // A denial becomes false, not an Rx error, so flatMap can choose the branch.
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

            }
            ).subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        if (it) {
                            multiDownloadFileObserver(activity,list)
                        } else {
                            // A denial maps to an empty list, which the subscriber reads as
                            // USER_NOT_AUTHORIZED.
                            Observable.just(arrayListOf<Optional<File>>())
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ files ->
                        if (files.isEmpty()){
                            dispatchShareFailed(data, ShareResult.USER_NOT_AUTHORIZED)
                        }else if (files.any { it.data != null }){
                            // One saved file is enough: if one of three images has non-null data,
                            // the action succeeds.
                            dispatchShareSuccess(data)
                        }else{
                            // The list is non-empty, but every entry holds null data.
                            dispatchShareFailed(data, ShareResult.OTHER_ERROR)
                        }
                    }, {
                        // Any error raised in the chain, including one from the downloads, is
                        // reported as OTHER_ERROR.
                        dispatchShareFailed(data, ShareResult.OTHER_ERROR)
                    }))
        } else {
            dispatchShareFailed(data, ShareResult.PARAMS_ERROR)
        }
    }
}
