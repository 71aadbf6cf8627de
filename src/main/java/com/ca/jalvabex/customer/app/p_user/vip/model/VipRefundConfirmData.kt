/*
 * Carries a title, body text and two button labels, each nullable, as a Parcelable so they can be
 * passed in a Bundle or Intent. CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.ca.jalvabex.customer.app.p_user.vip.model

import android.os.Parcel
import android.os.Parcelable

data class VipRefundConfirmData(
    val title : String?,
    val content : String?,
    val leftButton : String?,
    val rightButton : String?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<VipRefundConfirmData> {
        override fun createFromParcel(parcel: Parcel): VipRefundConfirmData {
            return VipRefundConfirmData(parcel)
        }

        override fun newArray(size: Int): Array<VipRefundConfirmData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the four strings in the order writeToParcel writes them, so each value lands in the
     * matching property. Changing the order on one side only would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(leftButton)
        parcel.writeString(rightButton)
    }
}
