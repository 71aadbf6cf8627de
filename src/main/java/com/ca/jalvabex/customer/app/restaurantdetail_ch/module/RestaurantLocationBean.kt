/*
 * Carries a restaurant's distance texts, its optional shop coordinates and the required user
 * coordinates, and turns them into an Android Parcel and back. writeToParcel and createFromParcel
 * must handle fields in the same order: two strings, then a presence flag before each shop
 * coordinate, then the two user coordinates.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

class RestaurantLocationBean(
        var distanceDesc: String? = null,
        var detailDistanceDesc: String? = null,
        var shopLat: Double? = null,
        var shopLon: Double? = null,
        var userLat: Double,
        var userLon: Double) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantLocationBean> = object : Parcelable.Creator<RestaurantLocationBean> {
            override fun createFromParcel(source: Parcel): RestaurantLocationBean {
                // Arguments are evaluated left to right, so each readInt flag is consumed just
                // before its optional double; a flag of 0 means no double follows, e.g. flag 0 for
                // shopLat makes the next readInt the shopLon flag.
                return RestaurantLocationBean(source.readString(),source.readString(),if (source.readInt()==0) null else  source.readDouble(),
                        if(source.readInt()==0) null else  source.readDouble(),source.readDouble(),source.readDouble())
            }

            override fun newArray(size: Int): Array<RestaurantLocationBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // local copies so the nullable properties can be smart-cast
        val shopLat = shopLat
        val shopLon = shopLon
        with(dest){
            with(this){
                writeString(distanceDesc)
                writeString(detailDistanceDesc)
                // A Parcel has no null double, so an int of 1 or 0 is written first to record
                // presence, and only a present value is followed by its double.
                if(shopLat==null){
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(shopLat)
                }
                if(shopLon==null){
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(shopLon)
                }
                // The user coordinates are non-null, so they are written without a flag and read
                // back as plain doubles.
                writeDouble(userLat)
                writeDouble(userLon)
            }
        }
    }
}
