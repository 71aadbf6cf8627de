/*
 * Holds one sort option, its title, whether it is chosen and the sort key, and writes and reads
 * these fields by hand in a fixed parcel order.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.os.Parcel
import android.os.Parcelable

data class CouponsSortTypeBean(
    val title: String?,
    var isSelected: Boolean = false,
    var sortType: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The flag is stored as 1 or 0; read back, any nonzero value becomes true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(sortType)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponsSortTypeBean> {
        override fun createFromParcel(parcel: Parcel): CouponsSortTypeBean {
            // Reads in the same order as writeToParcel writes, title, flag, then sort key;
            // changing one order without the other mixes the fields.
            return CouponsSortTypeBean(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponsSortTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
