/*
 * Preset permission request for location, asking for both coarse and fine access by default, with
 * the location guide strings and an optional go-to-settings text.
 */
package com.jalvabex.ca.permission.model

import android.Manifest
import android.os.Parcel
import android.os.Parcelable
import com.jalvabex.ca.permission.R

open class LocationData(
    override var permissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ),
    var goSettingTipsContent: String? = null
) : PermissionData(
    permissions,
    // 定位权限的引导
    RequestGuideTips(
        R.string.permission_guide_tips_dialog_title_location,
        R.string.permission_guide_tips_dialog_desc_location,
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

    companion object CREATOR : Parcelable.Creator<LocationData> {
        override fun createFromParcel(parcel: Parcel): LocationData {
            // Fields are read in write order, permissions first and then the nullable settings
            // text; a changed requestType or requestGuideTips does not survive the round trip.
            return LocationData(parcel.createStringArray()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<LocationData?> {
            return arrayOfNulls(size)
        }
    }
}
