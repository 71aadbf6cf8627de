/*
 * Carries cart, bulk, remark card, ETA, combined discount, product discount and points data as one
 * object that can pass through an Android Parcel. The secondary constructor and writeToParcel
 * handle the eleven fields in exactly the same order, because the parcel stores no field names.
 * isBulkRestaurant is the only logic, and it reads only the bulk field.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.common.ktx.isHaveValue

import com.ca.jalvabex.model.restaurant.detail.MiliInfoDtoBean
import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoBean
import com.ca.jalvabex.model.restaurant.detail.ProductActivityInfoBean
import com.ca.jalvabex.model.restaurant.detail.RemarkCardInfo
import com.ca.jalvabex.model.restaurant.detail.RemarkCardPopupInfo
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailStorePointsBannerBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountEntity

class ChRestaurantDetailDiscountBean(
    var cartId: String? = null, // 购物车id
    var bulk: RestaurantBulkEntity? = null, // 集点送
    var noticeInfo: RemarkCardPopupInfo? = null,  //备注卡优惠信息
    var remarkCard: RemarkCardInfo? = null, //备注卡信息
    var etaTimeStr: String?, //预计送达时间
    var discountInfo: RestaurantDiscountEntity? = null, //组合优惠信息
    var productActivityInfo: ProductActivityInfoBean? = null,//商品优惠信息
    // 积分
    val points: String? = null,  //可用积分limt堂食用积分
    val pointsInfoDto: PointsInfoDtoBean? = null,//积分详情
    val miliInfoDto: MiliInfoDtoBean? = null,
    val pointsBanner: RestaurantDetailStorePointsBannerBean? = null,
) : Parcelable {


    /**
     * Reads the fields back in the order writeToParcel writes them. cartId, etaTimeStr and points
     * are read as strings, and the rest as Parcelables, each loaded with this class's class loader
     * so the nested types can be resolved.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ChRestaurantDetailDiscountBean::class.java.classLoader),
        parcel.readParcelable(ChRestaurantDetailDiscountBean::class.java.classLoader),
        parcel.readParcelable(ChRestaurantDetailDiscountBean::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(ChRestaurantDetailDiscountBean::class.java.classLoader),
        parcel.readParcelable(ChRestaurantDetailDiscountBean::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(ChRestaurantDetailDiscountBean::class.java.classLoader),
        parcel.readParcelable(ChRestaurantDetailDiscountBean::class.java.classLoader),
        parcel.readParcelable(ChRestaurantDetailDiscountBean::class.java.classLoader),
    )

    /**
     * 判断集点送sn
     */
    fun isBulkRestaurant(): Boolean {
        // When bulk is null, the safe call yields a null sn, so the result then depends on how
        // isHaveValue treats null.
        return bulk?.sn.isHaveValue()
    }

    /**
     * Inserting, removing or reordering a write here without the same change in the Parcel
     * constructor shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
        parcel.writeParcelable(bulk, flags)
        parcel.writeParcelable(noticeInfo, flags)
        parcel.writeParcelable(remarkCard, flags)
        parcel.writeString(etaTimeStr)
        parcel.writeParcelable(discountInfo, flags)
        parcel.writeParcelable(productActivityInfo, flags)
        parcel.writeString(points)
        parcel.writeParcelable(pointsInfoDto, flags)
        parcel.writeParcelable(miliInfoDto, flags)
        parcel.writeParcelable(pointsBanner, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that the platform looks up to
     * rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChRestaurantDetailDiscountBean> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantDetailDiscountBean {
            return ChRestaurantDetailDiscountBean(parcel)
        }

        override fun newArray(size: Int): Array<ChRestaurantDetailDiscountBean?> {
            return arrayOfNulls(size)
        }
    }


}
