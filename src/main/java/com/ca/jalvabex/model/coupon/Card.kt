/*
 * Holds the data for one coupon card and moves it between Android components through a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. Each nullable
 * nested object, Int and Boolean is preceded by a 0/1 presence marker, while strings and string
 * lists are written directly. applyType is compared with CouponApplyEnum codes to pick the
 * new-customer or regular-customer style.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val couponPackage: CouponPackage?,
    val id: String?,
    val rules: ArrayList<String>?,
    val title: String?,
    val ruleString: String?,
    val membershipInfo: MembershipInfo?,
    val isExpandRules: Boolean?,
    val upgradeCoupon: UpgradeCoupon?,
    var quantity: String?,
    var fixedDisplay: String?,
    val voucherDescription: String?,
    val percentString: String?,
    val currency: String?, //币种国家对齐
    val redeemPoints: Int?,//积分
    val description: String?,//备注
    val wechatId: Int?,
    val collapseCouponIds:MutableList<String>?,
    val applyType:String?
) : Parcelable {

    /**
     * 新老客优惠券专用，新老客新样式
     */
    fun isVoucherReceiveStyle():Boolean{
        // True only when applyType is "12" or "13". For example, "0", "1" or null all give false.
        return isNewOnlyType()||isLoyalOnlyType()
    }

    fun isNewOnlyType():Boolean{
        return applyType == CouponApplyEnum.NEW_CUSTOMER.type
    }

    fun isLoyalOnlyType():Boolean{
        return applyType == CouponApplyEnum.REGULAR_CUSTOMER.type
    }

    /**
     * Reads in the same order that writeToParcel writes. Adding or moving a field on one side
     * without the other shifts every later read onto the wrong value. Each int check consumes the
     * presence marker before the value that follows it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CouponPackage.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MembershipInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else UpgradeCoupon(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker 0 means null and nothing else follows. Marker 1 means the nested object's own
        // fields follow.
        if (couponPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            couponPackage.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeStringList(rules)
        parcel.writeString(title)
        parcel.writeString(ruleString)
        if (membershipInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            membershipInfo.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints: presence, then 1 or 0. For example, false is written as 1,0
        // and null as just 0.
        if (isExpandRules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExpandRules) 1 else 0)
        }
        if (upgradeCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            upgradeCoupon.writeToParcel(parcel, flags)
        }
        parcel.writeString(quantity)
        parcel.writeString(fixedDisplay)
        parcel.writeString(voucherDescription)
        parcel.writeString(percentString)
        parcel.writeString(currency)
        if (redeemPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redeemPoints)
        }
        parcel.writeString(description)
        if (wechatId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wechatId)
        }
        parcel.writeStringList(collapseCouponIds)
        parcel.writeString(applyType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this creator so Android can rebuild Card instances. newArray returns an
     * array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
