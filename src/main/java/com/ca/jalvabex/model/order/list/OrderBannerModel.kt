/*
 * Holds a banner string with its link and an optional aspect ratio, gives the ratio with a
 * fallback, and writes all three values to a Parcel.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderBannerModel(
    val link: String?,
    val banner: String?,
    private val aspectRatio: Double?,
) : Parcelable {

    fun getAspectRatio(): Double {
        // A null ratio falls back to 0.156695, so callers always receive a number.
        return aspectRatio ?: 0.156695
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderBannerModel> {
            override fun createFromParcel(parcel: Parcel) = OrderBannerModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderBannerModel>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(banner)
        // A 0 marker stands for null, and otherwise 1 is followed by the double, which matches the
        // order the creator reads in.
        if (aspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(aspectRatio)
        }
    }
}
