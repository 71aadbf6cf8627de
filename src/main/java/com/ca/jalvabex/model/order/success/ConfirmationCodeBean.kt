/*
 * Parcels a confirmation code and its optional hide flag. It writes the code string, then a
 * presence int, then a 0/1 int only when the flag is set.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable

/**
 * isHideCode flag code是否需要隐藏
 */
data class ConfirmationCodeBean(
    val code: String?,
    val isHideCode: Boolean?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // A null flag writes only 0, so in that case the constructor must not read a second int.
        if(isHideCode == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if(isHideCode) 1 else 0)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmationCodeBean> {
        override fun createFromParcel(parcel: Parcel): ConfirmationCodeBean {
            return ConfirmationCodeBean(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmationCodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
