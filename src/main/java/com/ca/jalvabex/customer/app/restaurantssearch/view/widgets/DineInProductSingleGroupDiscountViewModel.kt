/*
 * Holds the display strings for one group-discount product and makes them Parcelable by hand.
 * writeToParcel writes the seven fields in constructor order, and CREATOR reads them back in that
 * same positional order. Adding, removing or reordering a field therefore requires changing both
 * sides together, or values land in the wrong properties.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.os.Parcel
import android.os.Parcelable

data class DineInProductSingleGroupDiscountViewModel(
    val productName: String?,
    val productUsage: String? = null,
    val productPhotoUrl: String?,
    val dashPrice: String? = null,
    val priceHtml: String? = null,
    val originalPrice: String? = null,
    val tag: String? = null,
): Parcelable {

    override fun describeContents(): Int {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        dest.writeString(productUsage)
        dest.writeString(productPhotoUrl)
        dest.writeString(dashPrice)
        dest.writeString(priceHtml)
        dest.writeString(originalPrice)
        dest.writeString(tag)
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field Android looks up when
     * unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<DineInProductSingleGroupDiscountViewModel> {
        override fun createFromParcel(parcel: Parcel): DineInProductSingleGroupDiscountViewModel {
            return DineInProductSingleGroupDiscountViewModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DineInProductSingleGroupDiscountViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
