/*
 * Holds one nullable tag string and passes it through an Android Parcel. writeToParcel writes
 * exactly one string and CREATOR reads exactly one back.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class ConfirmOrderShippingTypeInfo(
        val tag: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmOrderShippingTypeInfo> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderShippingTypeInfo {
            // Reads the single string written by writeToParcel, so a null tag comes back as null.
            return ConfirmOrderShippingTypeInfo(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmOrderShippingTypeInfo?> = arrayOfNulls(size)
    }
}
