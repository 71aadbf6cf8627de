package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsRedeemCouponBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsRedeemTitleBean

/**
 * One row of the redeem list; type selects which typed accessor on data is meaningful.
 */
class RestaurantPointsRedeemUIModuleBean(
    val type: Int, private val data: Parcelable?
) : Parcelable {
    companion object {
        const val TITLE_CODE = 0
        const val GOODS_CODE = 1
        const val COUPON_CODE = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPointsRedeemUIModuleBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantPointsRedeemUIModuleBean {
                return RestaurantPointsRedeemUIModuleBean(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantPointsRedeemUIModuleBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * These casts return null instead of throwing when data holds a different type, so a
     * mismatched type and data pair reads as absent.
     */
    val redeemGoods: GoodsDetailsBean?
        get() = data as? GoodsDetailsBean
    val redeemCoupon: RestaurantPointsRedeemCouponBean?
        get() = data as? RestaurantPointsRedeemCouponBean
    val title: RestaurantPointsRedeemTitleBean?
        get() = data as? RestaurantPointsRedeemTitleBean

    /**
     * data is read through readParcelable, which writes and reads the class name, so any
     * Parcelable subtype can be restored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<Parcelable>(RestaurantPointsRedeemUIModuleBean::class.java.classLoader)
    ) {

    }

    fun isTitleType(): Boolean {
        return type == TITLE_CODE
    }

    fun isGoodsType(): Boolean {
        return GOODS_CODE == type
    }

    fun isCouponType(): Boolean {
        return COUPON_CODE == type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
