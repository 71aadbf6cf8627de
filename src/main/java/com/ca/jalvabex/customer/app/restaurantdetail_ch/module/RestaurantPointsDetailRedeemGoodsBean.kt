/*
 * Parcelable bundle of the goods list and points detail info for the redeem section, which also
 * builds the tab titles shown for it. Goods are written as a presence flag followed by the goods
 * bean's own fields, while the info object goes through writeParcelable. The Parcel constructor
 * reads them back in that order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.core.content.ContextCompat

import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsRedeemTitleType
import com.ca.jalvabex.android.restaurant.detail.intergral.widget.RestaurantPointsRedeemTitleViewModel
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailInfoBean

data class RestaurantPointsDetailRedeemGoodsBean(
    val goodsList: RestaurantPointsDetailGoodsBean?, val pointsDetailInfo: RestaurantPointsDetailInfoBean?
) : Parcelable {

    /**
     * These fields are not part of the parcel layout, so they come back null after the object is
     * rebuilt from a Parcel. Because they are declared outside the primary constructor, they are
     * also left out of data-class equals and copy.
     */
    var goodsUIModelList: MutableList<RestaurantPointsRedeemUIModuleBean>? = null
    var couponUIModelList: MutableList<RestaurantPointsRedeemUIModuleBean>? = null
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            RestaurantPointsDetailGoodsBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readParcelable<RestaurantPointsDetailInfoBean>(RestaurantPointsDetailRedeemGoodsBean::class.java.classLoader),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsList.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(pointsDetailInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getPointsRedeemTabList(context: Context): MutableList<RestaurantPointsRedeemTitleViewModel> {
        val list: MutableList<RestaurantPointsRedeemTitleViewModel> = mutableListOf()
        // A GOODS tab is added when the raw goods list is non-empty, even if every entry is null.
        // This differs from convertGoodsUIModel, which filters out nulls first.
        goodsList?.list.takeIf { !it.isNullOrEmpty() }?.let {
            list.add(
                RestaurantPointsRedeemTitleViewModel(
                    ContextCompat.getString(context, R.string.restaurant_points_redeem_goods_title),
                    RestaurantPointsRedeemTitleType.GOODS
                )
            )
        }
        pointsDetailInfo?.exchangeCouponModule?.takeIf { !it.coupons.isNullOrEmpty() }?.let {
            list.add(
                RestaurantPointsRedeemTitleViewModel(
                    it.title ?: context.getString(R.string.restaurant_points_redeem_coupon_title),
                    RestaurantPointsRedeemTitleType.COUPON
                )
            )
        }

        return list
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPointsDetailRedeemGoodsBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantPointsDetailRedeemGoodsBean {
                return RestaurantPointsDetailRedeemGoodsBean(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantPointsDetailRedeemGoodsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
