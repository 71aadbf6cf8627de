/*
 * Preset permission request for phone calls: CALL_PHONE by default, the call-phone guide strings,
 * and an optional custom text for the go-to-settings prompt.
 */
package com.jalvabex.ca.permission.model

import android.Manifest
import android.os.Parcel
import android.os.Parcelable
import com.jalvabex.ca.permission.R

open class CallPhoneData(
    override var permissions: Array<String> = arrayOf(Manifest.permission.CALL_PHONE),
    var goSettingTipsContent: String? = null
) : PermissionData(
    permissions,
    // 拨打电话的引导
    RequestGuideTips(
        R.string.permission_guide_tips_title_call_phone,
        R.string.permission_guide_tips_desc_call_phone,
    ),
    // 去系统权限的引导提示
    GoSettingGuideTips(
        content = goSettingTipsContent
    )
) {

    /**
     * Writes only permissions and the settings text; on restore the guide tips are rebuilt from
     * resources and requestType comes back as the PermissionData default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(permissions)
        parcel.writeString(goSettingTipsContent)
    }

    companion object CREATOR : Parcelable.Creator<CallPhoneData> {
        override fun createFromParcel(parcel: Parcel): CallPhoneData {
            return CallPhoneData(parcel.createStringArray()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<CallPhoneData?> {
            return arrayOfNulls(size)
        }
    }
}
