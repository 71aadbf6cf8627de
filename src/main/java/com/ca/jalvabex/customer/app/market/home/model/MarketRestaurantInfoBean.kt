/*
 * Carries a store's id, shipping type, sn, cart id and detail bean between Android components by
 * writing them to a Parcel and reading them back in the same order. The nullable shippingType and
 * restaurantInfo each get a 0/1 presence flag ahead of their value, so the creator can restore
 * null; the strings are written directly.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean

/**
 * 店铺简单信息
 */
data class MarketRestaurantInfoBean(var restaurantId: String?, var shippingType: Int?,
                                    var sn: String?, var cartId: String?,
                                    var restaurantInfo: ChRestaurantDetailBean?) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketRestaurantInfoBean> = object : Parcelable.Creator<MarketRestaurantInfoBean> {
            // Arguments are evaluated left to right, so the reads match the write order. For
            // example, shippingType 3 is written as 1 then 3, and is read back as a flag of 1
            // followed by 3; a null shippingType is written as a single 0.
            override fun createFromParcel(p: Parcel) = MarketRestaurantInfoBean(p.readString(),
                if (p.readInt() == 0) null else p.readInt(), p.readString(), p.readString(),
                if (p.readInt() == 0) null else ChRestaurantDetailBean.CREATOR.createFromParcel(p))

            override fun newArray(size: Int): Array<MarketRestaurantInfoBean?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(restaurantId)
            if (null == shippingType) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shippingType!!)
            }
            writeString(sn)
            writeString(cartId)
            if (null == restaurantInfo) {
                writeInt(0)
            } else {
                writeInt(1)
                // The bean writes itself inline with no length or flag of its own, so its layout
                // must match what ChRestaurantDetailBean.CREATOR reads in createFromParcel.
                restaurantInfo!!.writeToParcel(this, flags)
            }
        }
    }
}
