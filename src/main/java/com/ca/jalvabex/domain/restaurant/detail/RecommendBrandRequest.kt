/*
 * Parcelable request for brand recommendations, carrying restaurant id, shipping type and
 * coordinates, all nullable. Each nullable number is written as an int flag, 0 for absent and 1
 * for present, followed by the value only when present.
 */
package com.ca.jalvabex.domain.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class RecommendBrandRequest(
    val restaurantId: String?,
    val shippingType: Int?,
    val lat: Double?,
    val lng: Double?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecommendBrandRequest> {
        override fun createFromParcel(parcel: Parcel): RecommendBrandRequest {
            // Reads must follow writeToParcel's order. For example, id "a", shippingType null, lat
            // 1.5, lng 2.0 is written as "a", 0, 1, 1.5, 1, 2.0. Here flag 0 gives null without
            // reading a value, and flag 1 triggers the readDouble.
            return RecommendBrandRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<RecommendBrandRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Writing a value without its flag, or changing the field order, would shift every later read
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurantId)
        if (shippingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shippingType)
        }
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        if (lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lng)
        }
    }
}
