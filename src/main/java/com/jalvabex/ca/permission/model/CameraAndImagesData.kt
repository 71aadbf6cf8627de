/*
 * Preset permission request for taking photos and picking images, whose default permission set
 * depends on the Android version of the device. It uses the camera-and-images guide strings and
 * parcels like the other presets.
 */
package com.jalvabex.ca.permission.model

import android.Manifest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.jalvabex.ca.permission.R

/**
 * The default is picked when the object is built: on API 33 (TIRAMISU) or above it is 2
 * permissions, CAMERA and READ_MEDIA_IMAGES; below that it is 3, adding read and write external
 * storage to CAMERA.
 */
open class CameraAndImagesData(
    override var permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Android 13 改为图片视频音频的获取权限  仓库管理器的读取权限废弃
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    },
    var goSettingTipsContent: String? = null
) : PermissionData(
    permissions,
    // 相机和图片权限的引导
    RequestGuideTips(
        R.string.permission_guide_tips_dialog_title_camera_images,
        R.string.permission_guide_tips_dialog_desc_camera_images,
    ),
    // 去系统权限的引导提示
    GoSettingGuideTips(
        content = goSettingTipsContent
    )
) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(permissions)
        parcel.writeString(goSettingTipsContent)
    }

    companion object CREATOR : Parcelable.Creator<CameraAndImagesData> {
        override fun createFromParcel(parcel: Parcel): CameraAndImagesData {
            // A restored object keeps the parceled array rather than recomputing the version-based
            // default.
            return CameraAndImagesData(parcel.createStringArray()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<CameraAndImagesData?> {
            return arrayOfNulls(size)
        }
    }
}
