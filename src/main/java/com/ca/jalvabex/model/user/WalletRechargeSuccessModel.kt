/*
 * Models the recharge-success page as a title and an optional list of gift entries, parcelled by
 * hand, with a query telling whether any gift is the in-store points bonus. The Parcel constructor
 * mirrors writeToParcel field for field, so both must change together.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 充值成功页面实体模型
 *
 * @param title 优惠标题
 * @param couponList 优惠列表
 */
data class WalletRechargeSuccessModel(
    val title: String?,
    val couponList: List<WalletRechargeGiftMultipleData>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
            WalletRechargeGiftMultipleData.CREATOR.createFromParcel(parcel)
        }.toMutableList()
    )

    /**
     * 是否包含会员积分赠送
     */
    fun isHasInStorePointsGift(): Boolean {
        // Returns true at the first entry whose type matches the points-bonus type, and false for
        // a null or empty list.
        couponList?.let { couponList ->
            couponList.forEach {
                if (it.type == WalletRechargeGiftCouponEnum.IN_SCORE_CHARGE_BONUS.type) return true
            }
            return false
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (couponList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponList.size)
            couponList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WalletRechargeSuccessModel> {
        override fun createFromParcel(parcel: Parcel): WalletRechargeSuccessModel {
            return WalletRechargeSuccessModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletRechargeSuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
