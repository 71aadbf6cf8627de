/*
 * Holds one recommended restaurant's display fields and flattens them into an Android Parcel so
 * the object can travel between components. writeToParcel and Creator.createFromParcel must handle
 * the same fields in the same order. The nullable Boolean and Double are each preceded by a
 * presence int, so null survives the round trip.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.os.Parcel
import android.os.Parcelable

data class EnRecommendRestaurantData(
    val restaurantName: String?,
    val restaurantPhoto: String?,
    val specialOffersInfo: String?,
    val isPrimeRestaurant: Boolean? = false,
    val priceInfo: String? = null,
    val starRating: Double? = null,
    val evaluateAndDeliveryInfo: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnRecommendRestaurantData> = Creator()
    }

    class Creator : Parcelable.Creator<EnRecommendRestaurantData> {
        override fun createFromParcel(parcel: Parcel): EnRecommendRestaurantData {
            // Reads mirror writeToParcel's order. For isPrimeRestaurant, a flag of 0 yields null;
            // otherwise the next int decides the value, so the ints 1,0 become false and 1,1
            // become true.
            return EnRecommendRestaurantData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnRecommendRestaurantData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantName)
        parcel.writeString(restaurantPhoto)
        parcel.writeString(specialOffersInfo)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (isPrimeRestaurant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPrimeRestaurant) 1 else 0)
        }
        parcel.writeString(priceInfo)
        // Without this flag, a null rating could not be told apart from 0.0 when read back.
        if (starRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(starRating)
        }
        parcel.writeString(evaluateAndDeliveryInfo)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }
}
