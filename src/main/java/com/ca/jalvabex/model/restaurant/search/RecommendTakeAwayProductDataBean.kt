/*
 * Holds one recommended takeaway product as sixteen nullable strings and makes it a Parcelable.
 * Constructor values are written and read in declaration order. A trace id set after construction
 * stays outside the parcel. displayShippingDesc builds the shipping text from two of the fields
 * each time it is read.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

data class RecommendTakeAwayProductDataBean(
        val name: String?,
        val photo: String?,
        val cpcTag: String?,
        val activityTag: String?,
        val activityType: String?,
        val shippingDesc: String?,
        val shippingTime: String?,
        val saleTag: String?,
        val price: String?,
        val dashPrice: String?,
        val discPrice: String?,
        val currency: String?,
        val link: String?,
        val merchantId: String?,
        val productId: String?,
        val rebaseShippingFee: String?
) : Parcelable {

    /**
     * Declared in the body, so it is not in equals, hashCode, toString or copy. It is not
     * parcelled either, so an unparcelled copy has it null until set again.
     */
    var recommendTraceId: String? = null

    /**
     * Keeps exactly the constructor order, which createFromParcel relies on. Adding a field means
     * adding it at the same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(cpcTag)
        parcel.writeString(activityTag)
        parcel.writeString(activityType)
        parcel.writeString(shippingDesc)
        parcel.writeString(shippingTime)
        parcel.writeString(saleTag)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(discPrice)
        parcel.writeString(currency)
        parcel.writeString(link)
        parcel.writeString(merchantId)
        parcel.writeString(productId)
        parcel.writeString(rebaseShippingFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the sixteen strings positionally into the constructor. The trace id is left at its
     * default of null.
     */
    companion object CREATOR : Parcelable.Creator<RecommendTakeAwayProductDataBean> {
        override fun createFromParcel(parcel: Parcel): RecommendTakeAwayProductDataBean {
            return RecommendTakeAwayProductDataBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendTakeAwayProductDataBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Worked through: desc "Free", time "30 min" gives "Free丨30 min"; a blank desc gives just "30
     * min"; both blank or null give an empty string.
     */
    val displayShippingDesc: String get() {
        // Blank and null values are both turned into null so listOfNotNull drops them and no
        // separator is left hanging.
        val shippingDescString = if (shippingDesc.isNullOrBlank()) {
            null
        } else {
            shippingDesc
        }
        val shippingTimeString = if (shippingTime.isNullOrBlank()) {
            null
        } else {
            shippingTime
        }
        return listOfNotNull(shippingDescString, shippingTimeString).joinToString(separator = "丨")
    }
}
