/*
 * Requests write access to external storage before saving and turns the answer into the write step
 * for SDCardSaveDelegateImpl. The permission request is subscribed on the main thread because it
 * goes through the activity's fragment manager. The listener's answer is then moved to the io
 * scheduler. There, a grant runs executeSaveDataObserver, and a refusal emits ERROR_2 without
 * touching the file.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

import android.Manifest

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.permission.model.StorageImageData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * V23 写入sdcard前需申请“Manifest.permission.WRITE_EXTERNAL_STORAGE”权限，
 * 如没有获得权限将回调错误码“ERROR_2”
 */
open class SDCardSaveDelegateImplV23(owner: LifecycleOwner, private val activity: FragmentActivity) : SDCardSaveDelegateImpl(owner, activity) {

    override fun getSaveObserver(file: File, displayPhotoAlbum: Boolean, data: ByteArray?): Observable<FileCacheConstants> {
        return Observable.create<Boolean> {emitter ->
            FTPermissionManager().request(
                    activity.supportFragmentManager,
                    StorageImageData(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
                    object : OnRequestPermissionListener{
                        override fun onSuccess(permissionData: PermissionData) {
                            emitter.onNext(true)
                        }

                        // Any failure code or message counts as a refusal, which the save reports
                        // as ERROR_2.
                        override fun onFailed(data: PermissionData, code: Int, msg: String?) {
                            emitter.onNext(false)
                        }
                    }
            )
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap {
                    // A granted request leads straight into the shared write, which runs on
                    // the io scheduler.
                    return@flatMap if (it) executeSaveDataObserver(file, data)
                    else Observable.just(FileCacheConstants.ERROR_2)
                }
    }

}
