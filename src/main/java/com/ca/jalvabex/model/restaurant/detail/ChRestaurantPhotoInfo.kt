/*
 * Holds two optional strings for one photo and parcels them in photo-then-desc order.
 * ChRestaurantDetailAdditionalInfo writes and reads these items inline through writeToParcel and
 * createFromParcel.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class ChRestaurantPhotoInfo(
    val photo: String?,
    val desc: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photo)
        dest.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantPhotoInfo> {
        /**
         * Arguments are evaluated left to right, so the first read fills photo, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ChRestaurantPhotoInfo =
            ChRestaurantPhotoInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ChRestaurantPhotoInfo?> = arrayOfNulls(size)
    }
}
