/*
 * Holds one purchased store's photo, identity, name, shipping type, store type, purchase text and
 * trace id for an order list entry, and moves it through an Android Parcel. writeToParcel and the
 * Parcel constructor must use the same field order: three strings, two nullable ints each preceded
 * by a presence flag, then two strings.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.common.RestaurantType

/**
 * @Description 已经购买单店铺的属性
 */
data class OrderListStorePurchasedModel constructor(
    val restaurantMiniPhoto: String?,
    val restaurantId: String?,
    val restaurantName: String?,
    val currentShippingType: Int?,
    val storeType: Int?,
    val boughtInfo: String?,
    val rTraceId: String?
) : Parcelable {


    fun isSuperMarket(): Boolean {
        return storeType == RestaurantType.FRESH.value
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each nullable Int is read as a
     * flag and then a value, and a flag of 0 gives null without reading a value. For example,
     * currentShippingType 3 is written as 1 then 3 and read back as 3.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(restaurantMiniPhoto)
            writeString(restaurantId)
            writeString(restaurantName)
            // A leading 0 or 1 marks absence or presence, because a plain Int slot cannot hold
            // null.
            if (currentShippingType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(currentShippingType!!)
            }
            if (storeType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(storeType!!)
            }

            writeString(boughtInfo)
            writeString(rTraceId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderListStorePurchasedModel> {
        override fun createFromParcel(parcel: Parcel): OrderListStorePurchasedModel {
            return OrderListStorePurchasedModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderListStorePurchasedModel?> {
            return arrayOfNulls(size)
        }
    }
}
