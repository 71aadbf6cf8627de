/*
 * Holds a VIP offer's text and type code, writes them to a Parcel as two strings in order, and
 * maps the code to a FavorableType.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.common.FavorableType

/**
 * 餐廳滿免信息
 */
data class RestaurantJoinVipEntity(
    val vipText:String?=null,
    val vipDiscType:String? =null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Recomputed on every access: it takes the first FavorableType entry whose type equals
     * vipDiscType and falls back to SHIPPING_FEE when no entry matches.
     */
    val favorableType:FavorableType get() {
        return FavorableType.entries.find {
            it.type==vipDiscType
        }?: FavorableType.SHIPPING_FEE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vipText)
        dest.writeString(vipDiscType)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantJoinVipEntity> {
        override fun createFromParcel(parcel: Parcel): RestaurantJoinVipEntity {
            return RestaurantJoinVipEntity(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantJoinVipEntity?> {
            return arrayOfNulls(size)
        }
    }
}
