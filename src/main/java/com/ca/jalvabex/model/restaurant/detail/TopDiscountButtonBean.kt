/*
 * Holds a discount button's type and info text and lets it travel through Android Parcels, such as
 * Intent extras or saved state. writeToParcel writes both strings, and CREATOR rebuilds the object
 * through the private Parcel constructor.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class TopDiscountButtonBean(
    val type: String?,
    val info: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, type first and then info; swapping either side
     * would swap the two values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopDiscountButtonBean> {
        override fun createFromParcel(parcel: Parcel): TopDiscountButtonBean {
            return TopDiscountButtonBean(parcel)
        }

        override fun newArray(size: Int): Array<TopDiscountButtonBean?> {
            return arrayOfNulls(size)
        }
    }
}
