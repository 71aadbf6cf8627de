/*
 * Holds a product tag's name, type, price and discount text as nullable strings and makes them
 * parcelable. The fields are written and read as six strings in declaration order. The parcel
 * carries no field names, so the Parcel constructor and writeToParcel must change together or
 * values shift into the wrong fields.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantInStoreGroupProductTagBean(
        val productName: String?,
        val productType: String?, // 产品类型
        val productTypeDesc: String?, // 产品类型描述
        val price: String?, // 现价
        val originalPrice: String?, // 原价
        val discount: String? // 折扣
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * Parcel strings keep null, so absent fields come back as null rather than as empty strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productType)
        parcel.writeString(productTypeDesc)
        parcel.writeString(price)
        parcel.writeString(originalPrice)
        parcel.writeString(discount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<RestaurantInStoreGroupProductTagBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantInStoreGroupProductTagBean {
            return RestaurantInStoreGroupProductTagBean(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantInStoreGroupProductTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
