/*
 * Carries one errand address (optional id, nullable coordinates, address text, optional contact)
 * and flattens it into an Android Parcel so it can pass between components. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. Each coordinate is preceded by an
 * int presence flag, so null survives the round trip.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

import com.jalvabex.ca.map.model.LatLngCompat

data class ErrandAddressData(
        val addressId: String? = null,
        val lat: Double?,
        val lng: Double?,
        val fullAddress: String?,
        val contact: String? = null
) : Parcelable {

    /**
     * Each Double is read only after its flag; a 0 flag skips readDouble entirely, matching the
     * write side.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun toString(): String {
        return "ErrandAddressData(addressId=$addressId, lat=$lat, lng=$lng, businessAddress=$fullAddress, contact=$contact)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        if(lat == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeDouble(lat!!)
        }
        if(lng == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(lng!!)
        }
        parcel.writeString(fullAddress)
        parcel.writeString(contact)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null coordinates fall back to 0.0, so lat=12.5, lng=null yields LatLngCompat(12.5, 0.0).
     */
    fun getLatLngCompat() = LatLngCompat(lat ?: 0.0, lng ?: 0.0)

    companion object CREATOR : Parcelable.Creator<ErrandAddressData> {
        override fun createFromParcel(parcel: Parcel): ErrandAddressData {
            return ErrandAddressData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandAddressData?> {
            return arrayOfNulls(size)
        }
    }
}
