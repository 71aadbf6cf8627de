/*
 * Defines a Parcelable holding the selected coupon's id, type, price and description, plus
 * auto-selection, limit, package and tag data. Strings go through writeString and readString,
 * while each nullable Boolean is stored as a presence int followed by a value int. The private
 * constructor must read fields in exactly the order writeToParcel writes them, so adding, removing
 * or reordering a field means editing both.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券信息相关
 */
data class PreOrderVoucherEntity(
    //所选优惠券ID
    val selected_coupon_id:String?,
    //所选优惠券类型
    val selected_coupon_type:String?,
    //所选优惠券价格信息
    val selected_coupon_price:String?,
    //所选优惠券描述
    val selected_coupon_desc:String?,
    //优惠券是否自动选择
    val coupon_is_auto_set:Boolean?,
    //达到上限
    val reach_uplimit:String?,
    //是否需要购买优惠券套餐
    val needPurchaseCouponPackage:Boolean?,
    //是否需要购买会员
    val needPurchaseMembership:Boolean?,
    //套餐ID
    val packageId:String?,
    //优惠券标签文本
    val couponTag:String?
):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selected_coupon_id)
        parcel.writeString(selected_coupon_type)
        parcel.writeString(selected_coupon_price)
        parcel.writeString(selected_coupon_desc)

        // Writes the same layout the constructor expects: one int for null, two ints for a value.
        if (coupon_is_auto_set==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The else branch runs only when the val is non-null, so this !! does not throw.
            parcel.writeInt(if (coupon_is_auto_set!!) 1 else 0)
        }

        parcel.writeString(reach_uplimit)

        if (needPurchaseCouponPackage==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (needPurchaseCouponPackage!!) 1 else 0)
        }

        if (needPurchaseMembership==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (needPurchaseMembership!!) 1 else 0)
        }

        parcel.writeString(packageId)
        parcel.writeString(couponTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderVoucherEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderVoucherEntity {
            return PreOrderVoucherEntity(parcel)
        }

        override fun newArray(size: Int): Array<PreOrderVoucherEntity?> {
            return arrayOfNulls(size)
        }
    }

}
