/*
 * Parcelable holder of a sharing text and its description: writeToParcel writes sharingText then
 * sharingTextDesc, and createFromParcel reads the two strings in that same order, because Kotlin
 * evaluates arguments left to right.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

class VoucherSharingDescBean(val sharingText: String?, val sharingTextDesc: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(sharingText)
            writeString(sharingTextDesc)
        }
    }

    companion object CREATOR : Parcelable.Creator<VoucherSharingDescBean> {
        override fun createFromParcel(parcel: Parcel): VoucherSharingDescBean {
            return VoucherSharingDescBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VoucherSharingDescBean?> {
            return arrayOfNulls(size)
        }
    }
}
