/*
 * Describes a popup's texts plus an optional coupon and an optional button, and makes it
 * Parcelable. Its three strings are written first, and each nested object then follows. The parcel
 * constructor reads back in exactly this order, so adding or moving a field means changing both
 * methods together.
 */
package com.ca.jalvabex.customer.app.qrcodescan.model

import android.os.Parcel
import android.os.Parcelable

data class PopupBean(
    val popupType: String?,
    val title: String?,
    val content: String?,
    val coupon: CouponBean?,
    val button: ButtonBean?
) :Parcelable {
    /**
     * For each nested object the flag tells the reader whether the object's own fields follow. For
     * example, with no coupon and a button present the parcel holds the three strings, then 0,
     * then 1, then the button's link and title.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else CouponBean(parcel),
        if (parcel.readInt()==0) null else ButtonBean(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popupType)
        parcel.writeString(title)
        parcel.writeString(content)
        // The nested object's fields are written inline with no header of their own, so the 1 or 0
        // flag is the only way the reader can tell whether it is present.
        coupon?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        button?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PopupBean> {
        override fun createFromParcel(parcel: Parcel): PopupBean {
            return PopupBean(parcel)
        }

        override fun newArray(size: Int): Array<PopupBean?> {
            return arrayOfNulls(size)
        }
    }
}
