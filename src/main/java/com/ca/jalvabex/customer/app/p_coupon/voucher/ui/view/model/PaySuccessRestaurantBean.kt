/*
 * Carries a store's display info for the purchase-success page across a Parcel. writeToParcel and
 * createFromParcel must list the six fields in the same order; otherwise the values land in the
 * wrong properties, and the strings would shift without any error.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 兑换券购买成功页的商家门店信息
 */
data class PaySuccessRestaurantBean(
    val name: String?,
    val logo: String?,
    //营业时间
    val time: String?,
    //距离
    val distance: String?,
    //店铺类型，见 RestaurantType
    val storeType: Int?,
    val rTraceId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(time)
        dest.writeString(distance)
        // writeValue keeps a null storeType apart from every number, which writeInt could not do.
        dest.writeValue(storeType)
        dest.writeString(rTraceId)
    }

    companion object CREATOR : Parcelable.Creator<PaySuccessRestaurantBean> {

        override fun createFromParcel(parcel: Parcel): PaySuccessRestaurantBean {
            return PaySuccessRestaurantBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaySuccessRestaurantBean?> {
            return arrayOfNulls(size)
        }
    }
}
