/*
 * Holds one search hit, either a fan deal or a flash sale as told by type, and moves it through a
 * Parcel. fanDeal goes through writeParcelable, which stores its class name and handles null.
 * flashSale uses a 0/1 flag and is written inline. Reads follow the write order: type, fanDeal,
 * flashSale.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class LandingFanDealsSearchResultListBean(
        val type: String?,
        val fanDeal: GoodsDetailsBean?,
        val flashSale: ProductListBean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(LandingFanDealsSearchResultListBean::class.java.classLoader),
            if (parcel.readInt() == 0) null else ProductListBean.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(fanDeal, flags)
        if (flashSale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            flashSale.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These two checks only compare type with FanDealsSearchResultType values. They do not look at
     * whether fanDeal or flashSale is actually set.
     */
    fun isFlashSaleType() = type == FanDealsSearchResultType.FLASH_SALE.type

    fun isFanDealsType() = type == FanDealsSearchResultType.FAN_DEALS.type

    companion object CREATOR : Parcelable.Creator<LandingFanDealsSearchResultListBean> {
        override fun createFromParcel(parcel: Parcel): LandingFanDealsSearchResultListBean {
            return LandingFanDealsSearchResultListBean(parcel)
        }

        override fun newArray(size: Int): Array<LandingFanDealsSearchResultListBean?> {
            return arrayOfNulls(size)
        }
    }
}
