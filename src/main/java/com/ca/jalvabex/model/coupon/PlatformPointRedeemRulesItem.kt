/*
 * PlatformPointRedeemRulesItem holds a title and description that can travel through an Android
 * Parcel. writeToParcel writes title then desc, and CREATOR passes the Parcel to the private
 * constructor, which reads both strings back in that order.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class PlatformPointRedeemRulesItem(
    val title: String?,
    val desc: String?
) : Parcelable {
    /**
     * Swapping the two reads would exchange title and desc without any error.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlatformPointRedeemRulesItem> {
        override fun createFromParcel(parcel: Parcel): PlatformPointRedeemRulesItem {
            return PlatformPointRedeemRulesItem(parcel)
        }

        override fun newArray(size: Int): Array<PlatformPointRedeemRulesItem?> {
            return arrayOfNulls(size)
        }
    }
}
