/*
 * Preset permission request for the camera alone: CAMERA by default, the camera guide strings, and
 * an optional custom go-to-settings text.
 */
package com.jalvabex.ca.permission.model

import android.Manifest
import android.os.Parcel
import android.os.Parcelable
import com.jalvabex.ca.permission.R

open class CameraData(
    override var permissions: Array<String> = arrayOf(Manifest.permission.CAMERA),
    var goSettingTipsContent: String? = null
) : PermissionData(
    permissions,
    // 相机权限的引导
    RequestGuideTips(
        R.string.permission_guide_tips_dialog_title_camera,
        R.string.permission_guide_tips_dialog_desc_camera,
    ),
    // 去系统权限的引导提示
    GoSettingGuideTips(
        content = goSettingTipsContent
    )
) {

    /**
     * The layout is a string array followed by a nullable string, which differs from
     * PermissionData's layout, so this object must be read back through its own CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(permissions)
        parcel.writeString(goSettingTipsContent)
    }

    companion object CREATOR : Parcelable.Creator<CameraData> {
        override fun createFromParcel(parcel: Parcel): CameraData {
            // The !! holds because writeToParcel always writes the non-null permissions array.
            return CameraData(parcel.createStringArray()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<CameraData?> {
            return arrayOfNulls(size)
        }
    }
}
