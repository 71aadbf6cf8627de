package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

/**
 * type selects which getter yields a non-null data; each getter returns null on a mismatched class
 * instead of throwing.
 */
class VoucherCouponsUIModuleBean(private val type: Int, private var data: Parcelable?) : Parcelable {
    /**
     * The class loader of this class is passed so the nested Parcelable's concrete class can be
     * resolved when it is read back.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readParcelable(VoucherCouponsUIModuleBean::class.java.classLoader))

    fun getCouponBean() = data as? Coupon

    val packageBean get() = data as? VoucherPackagesBean

    val voucherTitleBean get() = data as? VoucherTitleBean
    val deityPackBean get() = data as? DeityPackModel
    val pointRechargeBean get() = data as? StoreOffersViewTypeBean

    /**
     * Codes 10 to 16 each map to one predicate below; a new code needs a matching check here.
     */
    fun isTitleType() = type == 10

    fun isPackageType() = type == 11

    fun isCouponType() = type == 12

    fun isCanReceiveType()= type == 16

    fun isDeityPackType()= type == 15


    fun isOutTitleType() = type == 14

    fun isPointRechargeType() = type == 13

    fun getType() = type

    /**
     * Replaces the payload without changing type, so the caller must supply a class matching the
     * existing type.
     */
    fun changeData(data: Parcelable?) {
        this.data = data
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherCouponsUIModuleBean> {
        override fun createFromParcel(parcel: Parcel): VoucherCouponsUIModuleBean {
            return VoucherCouponsUIModuleBean(parcel)
        }

        override fun newArray(size: Int): Array<VoucherCouponsUIModuleBean?> {
            return arrayOfNulls(size)
        }
    }
}
