/*
 * Parcelable holder for the optional text shown when the user is sent to system settings to grant
 * a permission.
 */
package com.jalvabex.ca.permission.model

import android.os.Parcel
import android.os.Parcelable

data class GoSettingGuideTips(
    /**
     * 去系统权限弹窗提示描述
     */
    val content: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null content is written and read back as null.
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<GoSettingGuideTips> {
        override fun createFromParcel(parcel: Parcel) = GoSettingGuideTips(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<GoSettingGuideTips>(size)
    }


}
