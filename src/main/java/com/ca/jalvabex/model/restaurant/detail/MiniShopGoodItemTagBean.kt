/*
 * Describes a tag on a shop item by a type string and a title, both written to and read from a
 * Parcel in that order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class MiniShopGoodItemTagBean(
    val type: String?, // 优惠券类型，PRODUCT_COUPON: 特价活动，POINTS：点数活动
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * True only when type equals the PRODUCT_COUPON entry's string. A null type, or any other
     * value such as POINTS, gives false.
     */
    fun isProductCoupon(): Boolean = type == MiniShopGoodItemTagType.PRODUCT_COUPON.type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiniShopGoodItemTagBean> {
        override fun createFromParcel(parcel: Parcel): MiniShopGoodItemTagBean {
            return MiniShopGoodItemTagBean(parcel)
        }

        override fun newArray(size: Int): Array<MiniShopGoodItemTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
