/*
 * Supplies the write step for SDCardSaveDelegateImpl by returning the shared
 * executeSaveDataObserver unchanged, so the save starts immediately without any permission
 * request.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import io.reactivex.Observable

import java.io.File

/**
 * V21 写入sdcard策略，无需申请权限直接写入数据
 */
open class SDCardSaveDelegateImplV21(owner: LifecycleOwner, private val activity: FragmentActivity) : SDCardSaveDelegateImpl(owner, activity) {

    override fun getSaveObserver(file: File, displayPhotoAlbum: Boolean, data: ByteArray?): Observable<FileCacheConstants> {
        return executeSaveDataObserver(file, data)
    }

}
