/*
 * Describes a video storage permission request: it chooses permissions by API level, adds the
 * shared storage guide strings and an optional settings tip, and can be passed through a Parcel.
 */
package com.jalvabex.ca.permission.model

import android.Manifest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.jalvabex.ca.permission.R

/**
 * @des 视频存储卡权限封装
 */
open class StorageVideoData(
    override var permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        /**
         * From API 33, videos need only the media video permission instead of external storage
         * read and write.
         */
        arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }, var goSettingTipsContent: String? = null
) : PermissionData(
    permissions,
    RequestGuideTips(
        R.string.permission_guide_tips_dialog_title_storage,
        R.string.permission_guide_tips_dialog_desc_storage
    ),
    GoSettingGuideTips(goSettingTipsContent)
), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes just the permission array and the tip text; the constructor rebuilds the guide
        // tips when the Parcel is read.
        parcel.writeStringArray(permissions)
        parcel.writeString(goSettingTipsContent)
    }

    class Creator : Parcelable.Creator<StorageVideoData> {
        override fun createFromParcel(parcel: Parcel): StorageVideoData {
            // Reads fields in the order writeToParcel wrote them, array first.
            return StorageVideoData(parcel.createStringArray(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StorageVideoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StorageVideoData> = Creator()
    }

}
