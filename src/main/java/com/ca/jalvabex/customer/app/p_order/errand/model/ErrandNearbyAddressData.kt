/*
 * Groups the nearby-deliverer popup data with a geocoded address and a recommended address, so all
 * three travel together in one Parcel. Each nested object is written as a 1 or 0 presence int,
 * followed inline by that object's own writeToParcel output. The Parcel constructor reads them
 * back with the matching CREATOR in the same order.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandNearbyAddressData(
    val popupInfo: NearbyDelivererData?,
    val geoAddress: ErrandAddressData?,
    val recommendedAddress: ErrandAddressData?
) : Parcelable {
    /**
     * Each nested CREATOR must consume exactly what its writeToParcel wrote. Any mismatch would
     * shift every later read, and the following address would be decoded from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NearbyDelivererData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ErrandAddressData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ErrandAddressData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (popupInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The flags are passed down unchanged, so nested objects see the same write context.
            popupInfo.writeToParcel(parcel, flags)
        }
        if (geoAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            geoAddress.writeToParcel(parcel, flags)
        }
        if (recommendedAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            recommendedAddress.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrandNearbyAddressData> {
        override fun createFromParcel(parcel: Parcel): ErrandNearbyAddressData {
            return ErrandNearbyAddressData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandNearbyAddressData?> {
            return arrayOfNulls(size)
        }
    }
}
