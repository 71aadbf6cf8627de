/*
 * Base description of a permission request: which permissions to ask for, optional guide tips
 * shown before requesting and before sending the user to settings, and the request mode. It
 * parcels all four fields, while the preset subclasses override writeToParcel with a shorter
 * layout.
 */
package com.jalvabex.ca.permission.model

import android.os.Parcel
import android.os.Parcelable

open class PermissionData(
    open var permissions: Array<String> = arrayOf(),
    open var requestGuideTips: RequestGuideTips? = null,
    open var goSettingTips: GoSettingGuideTips? = null,
    open var requestType: RxPermissionRequestType = RxPermissionRequestType.REQUEST_EACH_COMBINED
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(permissions)

        // Each optional tip is preceded by an int flag, 0 for null and 1 for present, which
        // createFromParcel checks before reading the tip.
        when (requestGuideTips) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                requestGuideTips!!.writeToParcel(parcel, flags)
            }
        }

        when (goSettingTips) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                goSettingTips!!.writeToParcel(parcel, flags)
            }
        }
        // Stored by enum name; valueOf on read throws if the name matches no
        // RxPermissionRequestType constant.
        parcel.writeString(requestType.name)

    }

    companion object CREATOR : Parcelable.Creator<PermissionData> {
        override fun createFromParcel(parcel: Parcel) = PermissionData(
            parcel.createStringArray()!!,
            if (parcel.readInt() == 0) null else RequestGuideTips.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) GoSettingGuideTips.CREATOR.createFromParcel(parcel) else null,
            RxPermissionRequestType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<PermissionData>(size)
    }


}
