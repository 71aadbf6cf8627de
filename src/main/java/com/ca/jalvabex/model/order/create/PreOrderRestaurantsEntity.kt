/*
 * Carries one restaurant entry of a pre-order and moves it between components as a Parcel. The
 * writer and the CREATOR reader must handle the five fields in the same order, and the nullable
 * store type is sent as an int flag followed by the value only when present.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderRestaurantsEntity(
        val restaurant_name: String?,
        val restaurant_id: String?,
        val appLink: String?,
        val storeType: Int?,
        val restaurantThumbnail: String?
        ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PreOrderRestaurantsEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderRestaurantsEntity {
            // Reads the fields in the order writeToParcel wrote them. A flag of 0 yields a null
            // storeType, and any other flag makes the next int the value. So writing 1 and then 3
            // gives storeType 3.
            return PreOrderRestaurantsEntity(parcel.readString(), parcel.readString(), parcel.readString(),if(parcel.readInt() == 0){null}else{parcel.readInt()}, parcel.readString())
        }

        override fun newArray(size: Int): Array<PreOrderRestaurantsEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurant_name)
        dest.writeString(restaurant_id)
        dest.writeString(appLink)
        // presence flag followed by the value
        if(null == storeType){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(storeType)
        }
        dest.writeString(restaurantThumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

}
