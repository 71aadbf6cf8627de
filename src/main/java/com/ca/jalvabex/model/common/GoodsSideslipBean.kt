/*
 * Holds eight optional string fields for one goods item and makes the item Parcelable.
 * writeToParcel writes the fields in declaration order, and the private Parcel constructor reads
 * them back in that same order. Both must change together.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class GoodsSideslipBean(
        val gTraceId: String? = null,
        val photo: String? = null,
        val name: String? = null,
        val restaurantName: String? = null,
        val price: String? = null,
        val dashPrice: String? = null,
        val currency: String? = null,
        val link: String? = null
) : Parcelable {
    /**
     * Each readString call fills the next constructor parameter, so the reads must follow the
     * order used in writeToParcel. If one side is reordered, values land in the wrong properties
     * without any error.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gTraceId)
        parcel.writeString(photo)
        parcel.writeString(name)
        parcel.writeString(restaurantName)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(currency)
        parcel.writeString(link)
    }

    /**
     * Kotlin exposes a companion object named CREATOR as a static CREATOR field, which is the name
     * Android uses to rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GoodsSideslipBean> {
        override fun createFromParcel(parcel: Parcel): GoodsSideslipBean {
            return GoodsSideslipBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsSideslipBean?> {
            return arrayOfNulls(size)
        }
    }


}
