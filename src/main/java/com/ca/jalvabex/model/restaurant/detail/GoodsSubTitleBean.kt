/*
 * Carries a subtitle and two nullable arrow flags through a Parcel. Each Boolean is written as a
 * presence int followed, when present, by 1 or 0, and the constructor reads them back in the same
 * order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GoodsSubTitleBean(val title: String?,
                             var isHaveArrow: Boolean? = false,
                             var isArrowUnfoldState: Boolean? = false) : Parcelable {

    /**
     * Each flag reads a presence int first, and the second readInt runs only when that int is
     * nonzero, so null takes one int and true or false takes two.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Example: isHaveArrow = true writes 1 then 1, while null writes only 0, which the
        // constructor turns back into null.
        isHaveArrow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        isArrowUnfoldState.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsSubTitleBean> {
        override fun createFromParcel(parcel: Parcel): GoodsSubTitleBean {
            return GoodsSubTitleBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsSubTitleBean?> {
            return arrayOfNulls(size)
        }
    }

}
