/*
 * Carries coupon guidance text for a restaurant list and flattens it into a Parcel in a fixed
 * field order that the parcel constructor reads back. The nullable Boolean takes up to two ints: a
 * presence marker, then the value.
 */
package com.ca.jalvabex.model.restaurant.list

import android.os.Parcel
import android.os.Parcelable

data class RestaurantCouponGuideData (
    val percentString: String?,
    val fixedDisplay: String?,
    val currency: String?,
    val superCoupon: Boolean?,
    val descList: List<String>?
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing flag
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(percentString)
        parcel.writeString(fixedDisplay)
        parcel.writeString(currency)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
        // reader takes one or two ints.
        if (superCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (superCoupon) 1 else 0)
        }
        // Written last so createStringArrayList in the constructor reads it last; a null list
        // comes back as null.
        parcel.writeStringList(descList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantCouponGuideData> {
        override fun createFromParcel(parcel: Parcel): RestaurantCouponGuideData {
            return RestaurantCouponGuideData(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantCouponGuideData?> {
            return arrayOfNulls(size)
        }
    }
}
