/*
 * Carries a single nullable title and makes it Parcelable by writing and reading that one string;
 * CREATOR rebuilds it through the parcel constructor.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class GroupAddressTagBean(
    val title:String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupAddressTagBean> {
        override fun createFromParcel(parcel: Parcel): GroupAddressTagBean {
            return GroupAddressTagBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupAddressTagBean?> {
            return arrayOfNulls(size)
        }
    }


}
