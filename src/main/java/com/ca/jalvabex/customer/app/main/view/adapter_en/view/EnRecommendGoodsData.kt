/*
 * Holds one recommended goods item as six nullable strings and moves it across a Parcel by hand.
 * writeToParcel writes the fields in declaration order and CREATOR reads them back in that same
 * order, so adding, removing or reordering a field means changing both places together.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcel
import android.os.Parcelable

data class EnRecommendGoodsData(
        val goodName: String?,
        val goodPhoto: String?,
        val goodPrice: String?,
        val goodDashPrice: String? = null,
        val restaurantName: String? = null,
        val link: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goodName)
        dest.writeString(goodPhoto)
        dest.writeString(goodPrice)
        dest.writeString(goodDashPrice)
        dest.writeString(restaurantName)
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<EnRecommendGoodsData> {
        override fun createFromParcel(parcel: Parcel): EnRecommendGoodsData {
            // Each readString fills the next constructor parameter by position, so this order must
            // match writeToParcel exactly.
            return EnRecommendGoodsData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EnRecommendGoodsData?> {
            return arrayOfNulls(size)
        }
    }
}
