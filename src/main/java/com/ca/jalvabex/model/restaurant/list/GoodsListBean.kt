/*
 * Holds one goods entry of a restaurant list, made of nullable strings plus an optional nested
 * restaurant record, and lets it travel through an Android Parcel. Writing and reading must follow
 * one fixed field order: eight strings, then a presence int and the nested record, then three more
 * strings. The nested record writes itself into the same parcel stream between those groups, so
 * any change to one side's order must be mirrored on the other.
 */
package com.ca.jalvabex.model.restaurant.list

import android.os.Parcel
import android.os.Parcelable

data class GoodsListBean(
    val photo: String? = null,
    val name: String? = null,
    val goodOffStr: String? = null,
    val currency: String? = null,
    val price: String? = null,
    val dashPrice: String? = null,
    val gTraceId: String? = null,
    val goodsId: String? = null,
    val restaurantInfo: RestaurantInfoBean? = null,
    val recommendedDesc: String? = null,
    val estimatedPrice: String? = null,
    val priceTitle: String? = null
) :Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel wrote them; readString gives back null
     * wherever a null string was written, so absent fields round-trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing restaurant info
        if (parcel.readInt() == 0) null else RestaurantInfoBean.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeString(name)
        parcel.writeString(goodOffStr)
        parcel.writeString(currency)
        parcel.writeString(price)
        parcel.writeString(dashPrice)
        parcel.writeString(gTraceId)
        parcel.writeString(goodsId)
        // The presence int is needed because the nested record has no null marker of its own: a
        // null restaurantInfo writes just 0 and the reader moves straight on to recommendedDesc,
        // while a present one writes 1 followed by shippingType and restaurantId.
        if (restaurantInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurantInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(recommendedDesc)
        parcel.writeString(estimatedPrice)
        parcel.writeString(priceTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the factory; newArray only
     * allocates a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<GoodsListBean> {
        override fun createFromParcel(parcel: Parcel): GoodsListBean {
            return GoodsListBean(parcel)
        }

        override fun newArray(size: Int): Array<GoodsListBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Carried inline inside the outer parcel, with its two strings written and read in the same
     * order, shippingType first.
     */
    data class RestaurantInfoBean(val shippingType: String? = null,val restaurantId: String? = null):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shippingType)
            parcel.writeString(restaurantId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RestaurantInfoBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantInfoBean {
                return RestaurantInfoBean(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantInfoBean?> {
                return arrayOfNulls(size)
            }
        }


    }
}
