/*
 * Wraps an optional membership-rights entry and an optional coupon as one item of a coupon list.
 * The style predicates classify the coupon by comparing its integer viewType with
 * RestaurantCouponViewType. Parcelable support writes a 0/1 presence flag before each field.
 * createFromParcel must read the fields in the same order writeToParcel writes them:
 * membershipRights first, then couponInfo.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 *  外卖 -- 优惠券包装类
 */
class RestaurantCouponData(val membershipRights: MembershipRightsInfo?,
                           val couponInfo: CouponInfo?):Parcelable {


    /**
     * True whenever membershipRights is present, whatever couponInfo holds, so an item with both
     * set counts as this style and as a coupon style at once.
     */
    fun isMembershipRightsStyle(): Boolean {
        return membershipRights != null
    }

    /**
     * Despite its name, this returns the raw viewType Int rather than a Boolean. It falls back to
     * NORMAL_SHOP_COUPON's 0 when couponInfo or its viewType is null, and passes through any value
     * unchanged, even one with no matching enum entry.
     */
    fun isNormalStyle(): Int {
        return couponInfo?.viewType?: RestaurantCouponViewType.NORMAL_SHOP_COUPON.type
    }

    /**
     * This and the other viewType predicates are false when couponInfo is null, because a null
     * viewType never equals an Int type.
     */
    fun isMembershipStyle(): Boolean {
        return couponInfo?.viewType == RestaurantCouponViewType.MEMBER_SHIP.type
    }

    fun isNewUserStyle(): Boolean {
        return couponInfo?.viewType == RestaurantCouponViewType.NEW_USER.type
    }

    fun isLargeAmountStyle(): Boolean {
        return couponInfo?.viewType == RestaurantCouponViewType.LARGE_DISCOUNT.type
    }

    fun isSuperCouponStyle(): Boolean {
        return couponInfo?.viewType == RestaurantCouponViewType.SUPER_COUPON.type
    }

    fun isSuperCouponUpgradeStyle(): Boolean {
        return couponInfo?.viewType == RestaurantCouponViewType.SUPER_COUPON_UPGRADE.type
    }

    fun isVoucherCouponStyle(): Boolean {
        return couponInfo?.viewType == RestaurantCouponViewType.VOUCHER_COUPON.type
    }

    /**
     * Reads the coupon's own flag rather than viewType, so it can disagree with isMembershipStyle;
     * a null couponInfo gives false.
     */
    fun isMemberShipCoupon(): Boolean {
        return couponInfo?.isMemberShipCoupon ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as 0 for null, or as 1 followed by the nested object's own
     * data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (membershipRights == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            membershipRights.writeToParcel(dest, flags)
        }
        if (couponInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponInfo.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RestaurantCouponData> {
        override fun createFromParcel(parcel: Parcel): RestaurantCouponData {
            // Kotlin evaluates the arguments left to right, so the flags are consumed in write
            // order; swapping the two arguments would misread the parcel.
            return RestaurantCouponData(
                    if (parcel.readInt() == 0) null else MembershipRightsInfo.CREATOR.createFromParcel(
                            parcel
                    ),
                    if (parcel.readInt() == 0) null else parcelableCreator<CouponInfo>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RestaurantCouponData?> {
            return arrayOfNulls(size)
        }
    }
}
