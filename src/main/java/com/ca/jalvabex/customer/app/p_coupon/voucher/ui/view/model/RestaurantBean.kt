/*
 * Carries a store's name, logo, hours and distance for the voucher detail across a Parcel. The
 * four strings are written and read back in one fixed order, and each of them may be null.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 兑换券详情中的商家门店信息
 */
data class RestaurantBean(
    val name: String?,
    val logo: String?,
    //营业时间
    val time: String?,
    //距离
    val distance: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(time)
        dest.writeString(distance)
    }

    companion object CREATOR : Parcelable.Creator<RestaurantBean> {

        override fun createFromParcel(parcel: Parcel): RestaurantBean {
            // The reads must mirror writeToParcel. Because all four values are strings, swapping
            // two reads would silently swap their values.
            return RestaurantBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantBean?> {
            return arrayOfNulls(size)
        }
    }
}
