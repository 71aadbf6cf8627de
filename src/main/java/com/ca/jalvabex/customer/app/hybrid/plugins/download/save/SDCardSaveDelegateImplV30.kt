package com.ca.jalvabex.customer.app.hybrid.plugins.download.save

import android.content.Intent
import android.os.Environment
import android.provider.Settings

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * V30 未获得所有文件访问权限时跳转到系统设置页申请
 */
class SDCardSaveDelegateImplV30(owner: LifecycleOwner, private val activity: FragmentActivity) : SDCardSaveDelegateImplV21(owner, activity) {

    override fun save(path: String, fileName: String, displayPhotoAlbum: Boolean, data: ByteArray?) {
        // Without all-files access, the user is sent to the system settings screen, and the save
        // is not attempted; the callback gets ERROR_2, as for a denied permission.
        if (!Environment.isExternalStorageManager()) {
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            activity.startActivity(intent)
            fileCallback?.onFileSaved(FileCacheConstants.ERROR_2, createFile(path, fileName).absolutePath)
        } else {
            super.save(path, fileName, displayPhotoAlbum, data)
        }
    }
}
