/*
 * Makes a nullable lat/lng pair plus a country code passable through Android Parcels with a
 * hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must agree on the field
 * order (lat, then lng, then countryCode) and on the presence flag written before each coordinate.
 */
package com.ca.jalvabex.domain.adress.request

import android.os.Parcel
import android.os.Parcelable

/**
 * Coordinates default to 0.00 rather than null, so a null appears only when it is passed
 * explicitly or read back from a 0 flag.
 */
data class QueryUserAddressListRequest (

        val lat: Double?=0.00,

        val lng: Double?=0.00,

        val countryCode: String?=null


): Parcelable {

        /**
         * Example: lat = null and lng = 45.5 write int 0, int 1, double 45.5, then the string.
         * Without the flag, the reader could not tell a missing coordinate from a present one.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (lat==null){
                        parcel.writeInt(0)
                }else{
                        parcel.writeInt(1)
                        parcel.writeDouble(lat)
                }

                if (lng==null){
                        parcel.writeInt(0)
                }else{
                        parcel.writeInt(1)
                        parcel.writeDouble(lng)
                }
                parcel.writeString(countryCode)

        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<QueryUserAddressListRequest> {
                override fun createFromParcel(parcel: Parcel): QueryUserAddressListRequest {
                        // 每个 Double 前有一个是否为 null 的标记
                        return QueryUserAddressListRequest(
                                if (parcel.readInt() == 0) null else parcel.readDouble(),
                                if (parcel.readInt() != 0) parcel.readDouble() else null,
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<QueryUserAddressListRequest?> {
                        return arrayOfNulls(size)
                }
        }

}
