/*
 * Describes a recommended restaurant of a brand, mostly nullable strings plus a nullable shipping
 * type, and moves it across Parcel boundaries. Reading and writing share one fixed field order,
 * and getShippingTypeCompat supplies a default for a missing shipping type.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * 品牌餐厅 更快更近的餐厅
 */
data class BrandRecommendModel(
    val brandId: String?,
    val restaurantId: String?,
    val restaurantName: String?,
    val link: String?,
    val shippingType: Int?,
    val closerDistance: String?,
    val closerDistanceUnit: String?,
    val fasterMinutes: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandId)
        parcel.writeString(restaurantId)
        parcel.writeString(restaurantName)
        parcel.writeString(link)
        shippingType?.let {
            parcel.writeInt(0x1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0x0)
        parcel.writeString(closerDistance)
        parcel.writeString(closerDistanceUnit)
        parcel.writeString(fasterMinutes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps a null shippingType to -1 so callers get a plain Int; a parceled 0 flag therefore
     * surfaces here as -1.
     */
    fun getShippingTypeCompat(): Int {
        return shippingType ?: -1
    }

    companion object CREATOR : Parcelable.Creator<BrandRecommendModel> {
        override fun createFromParcel(parcel: Parcel): BrandRecommendModel {
            return BrandRecommendModel(parcel)
        }

        override fun newArray(size: Int): Array<BrandRecommendModel?> {
            return arrayOfNulls(size)
        }
    }

}
