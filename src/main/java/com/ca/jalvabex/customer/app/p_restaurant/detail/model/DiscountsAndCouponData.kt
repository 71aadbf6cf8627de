/*
 * Holds a store's offers in three StoreOffersViewTypeBean lists (VIP coupons, normal coupons,
 * discounts), plus point-recharge vouchers and a voucher-sharing description, and sends them
 * through a Parcel. writeToParcel and createFromParcel must walk the fields in the same order.
 * Each list is a presence int (0 for null, 1 for present), then a size, then the elements, and the
 * sharing description is a presence int followed by its own data. The isHave checks look only at
 * the three offer lists.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.model.VoucherCouponsUIModuleBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean

class DiscountsAndCouponData(
    val vipCouponList: List<StoreOffersViewTypeBean>?,
    val normalCouponList: List<StoreOffersViewTypeBean>?,
    val discountsList: List<StoreOffersViewTypeBean>?,
    val pointRechargeList: List<VoucherCouponsUIModuleBean>?,
    val voucherSharingDesc: VoucherSharingDescBean?

) : Parcelable {
    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<DiscountsAndCouponData> {
        override fun createFromParcel(parcel: Parcel): DiscountsAndCouponData {

            // A null list was written as a single 0, so the next int read is already the next
            // list's flag; an empty list was written as 1 then 0 and comes back as an empty list,
            // not null.
            val hasVipList = parcel.readInt() != 0
            val vipList = if (hasVipList) ArrayList<StoreOffersViewTypeBean>().apply {
                repeat(parcel.readInt()) {
                    // This class's loader resolves the class name that writeParcelable stored, and
                    // the cast fails if the element is null or of another type.
                    this += parcel.readParcelable(DiscountsAndCouponData::class.java.classLoader) as StoreOffersViewTypeBean
                }
            } else null

            val hasNormalList = parcel.readInt() != 0
            val normalList = if (hasNormalList) ArrayList<StoreOffersViewTypeBean>().apply {
                repeat(parcel.readInt()) {
                    this += parcel.readParcelable(DiscountsAndCouponData::class.java.classLoader) as StoreOffersViewTypeBean
                }
            } else null

            val hasDiscountsList = parcel.readInt() != 0
            val discountsList = if (hasDiscountsList) ArrayList<StoreOffersViewTypeBean>().apply {
                repeat(parcel.readInt()) {
                    this += parcel.readParcelable(DiscountsAndCouponData::class.java.classLoader) as StoreOffersViewTypeBean
                }
            } else null

            val hasPointData = parcel.readInt() != 0
            val pointData = if (hasPointData) ArrayList<VoucherCouponsUIModuleBean>().apply {
                repeat(parcel.readInt()){
                    // These elements carry no class name or null flag, so they must be read with
                    // the same creator that wrote them inline.
                    this += VoucherCouponsUIModuleBean.createFromParcel(parcel)
                }
            } else null

            val voucherSharedData=if (parcel.readInt()!=0) VoucherSharingDescBean.createFromParcel(parcel) else null

            return DiscountsAndCouponData(vipList, normalList, discountsList,pointData,voucherSharedData)
        }

        override fun newArray(size: Int): Array<DiscountsAndCouponData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null and empty lists both count as no data, and pointRechargeList and voucherSharingDesc are
     * ignored.
     */
    fun isHaveData(): Boolean {
        if ((vipCouponList?.isNotEmpty() == true) || (normalCouponList?.isNotEmpty() == true) || (discountsList?.isNotEmpty() == true)) return true
        return false
    }

    /**
     * Only the VIP and normal coupon lists count here.
     */
    fun isHaveCouponData(): Boolean {
        if ((vipCouponList?.isNotEmpty() == true) || (normalCouponList?.isNotEmpty() == true)) return true
        return false
    }

    fun isHaveDiscountData(): Boolean {
        if (discountsList?.isNotEmpty() == true) return true
        return false
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Moving or dropping any block shifts every later read in createFromParcel and corrupts the
     * fields that follow it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (vipCouponList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vipCouponList.size)
            vipCouponList.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        if (normalCouponList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(normalCouponList.size)
            normalCouponList.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        if (discountsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountsList.size)
            discountsList.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        if(pointRechargeList==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(pointRechargeList.size)
            pointRechargeList.forEach {
                // Written inline without a class name, unlike the three offer lists above.
                it.writeToParcel(dest,flags)
            }
        }
        if(voucherSharingDesc==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            voucherSharingDesc.writeToParcel(dest,flags)
        }
    }

}
