/*
 * Parcels a single nullable contact name as one string. The Parcel string methods carry a null
 * name through as null. The constructor and writeToParcel must stay symmetric.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable

data class MealMeInfo(val contactName: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MealMeInfo> {
        override fun createFromParcel(parcel: Parcel): MealMeInfo {
            return MealMeInfo(parcel)
        }

        override fun newArray(size: Int): Array<MealMeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
