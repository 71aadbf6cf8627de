/*
 * Parcels a pair of locations by writing each LocationModel in turn, with no separator or count.
 * Reading calls LocationModel.createFromParcel twice on the same parcel, so the first two strings
 * become lastLocation and the next two become location.
 */
package com.ca.jalvabex.model.address.request

import android.os.Parcel
import android.os.Parcelable

data class DistanceCompareRequest(
    val lastLocation: LocationModel,
    val location: LocationModel,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lastLocation.writeToParcel(parcel, flags)
        location.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistanceCompareRequest> {
        override fun createFromParcel(parcel: Parcel): DistanceCompareRequest {
            // Kotlin evaluates arguments left to right, which keeps the read order matching the
            // write order.
            return DistanceCompareRequest(
                LocationModel.createFromParcel(parcel),
                LocationModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DistanceCompareRequest?> {
            return arrayOfNulls(size)
        }
    }
}
