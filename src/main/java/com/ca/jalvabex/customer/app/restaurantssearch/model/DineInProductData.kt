/*
 * Carries one dine-in product's display fields, all nullable, and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel writes the ten fields in declaration order, the Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds instances through that
 * constructor, so the two sequences must change together.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class DineInProductData(
    val productId: String?,
    val productName: String?,
    val productType: Int?,
    val price: String?,
    val originalPrice: String?,
    val image: String?,
    val priceHtml: String?,
    val infoRowStr: String?,
    val save: String?,
    val productDetailLink: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null productType, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productName)
        // A null productType is written as the single int 0 and a present one as 1 followed by its
        // value, so 2 becomes 1 then 2.
        if (productType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productType)
        }
        dest.writeString(price)
        dest.writeString(originalPrice)
        dest.writeString(image)
        dest.writeString(priceHtml)
        dest.writeString(infoRowStr)
        dest.writeString(save)
        dest.writeString(productDetailLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DineInProductData> {
        override fun createFromParcel(parcel: Parcel): DineInProductData {
            return DineInProductData(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<DineInProductData?> {
            return arrayOfNulls(size)
        }
    }

}
