/*
 * Holds the coupon section of a pre-order response, answers display questions about it, and writes
 * itself to a Parcel and reads itself back. A couponUseType of 1 switches the queries to the
 * suggest fields (suggestCouponId, suggestCouponType, bestPriceText). Any other value, null
 * included, makes them use the nested coupon's selected fields. superCouponType and
 * selectedCouponIsVipCard are combined with that mode in the isSelect and isSuggest checks.
 * writeToParcel and Creator.createFromParcel must keep the same field order and the same presence
 * flags.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class PreOrderCouponInfoEntity(
    val coupon_count: Int?,
    val not_use_discount: Int?,
    val coupon_desc: String?,
    val noUseCouponText: String?,
    val coupon: PreOrderCouponEntity?,
    //优惠券选择方式: 1:建议用券，其他：手动选择
    val couponUseType: Int?,
    // couponUseType=1才起作用
    val bestPriceText: String?,
    val suggestCouponId: String?,
    val suggestCouponType: String?,
    //优惠券类型：超级优惠券=1，大神礼包券=2
    val superCouponType: Int?,
    val selectedCouponPackageId: String?,
    val selectedCouponIsVipCard: Boolean?,
) : Parcelable {

    fun isMemberShipCoupon(): Boolean {
        return selectedCouponIsVipCard == true
    }

    //是否有选中的优惠券
    fun isSelectedCoupon(): Boolean {
        // In suggest mode this is false even when coupon carries a selected price, so the selected
        // and suggested states never hold together.
        return if (isSuggestCouponType()) {
            false
        } else {
            coupon != null && coupon.selected_coupon_price.isNotNullOrEmptyOrBlank()
        }
    }

    //是否有建议的优惠券
    fun isSuggestCoupon(): Boolean {
        return isSuggestCouponType() && bestPriceText.isNotNullOrEmptyOrBlank()
    }

    private fun isSuggestCouponType(): Boolean {
        return couponUseType == 1
    }

    fun getCouponId(): String? {
        // Example: couponUseType 1 returns suggestCouponId. A couponUseType of 2 or null returns
        // coupon's selected_coupon_id, or null when coupon is absent.
        return if (isSuggestCouponType()) {
            suggestCouponId
        } else {
            coupon?.selected_coupon_id
        }
    }

    fun getCouponTypeName(): String? {
        return if (isSuggestCouponType()) {
            suggestCouponType
        } else {
            coupon?.selected_coupon_type
        }
    }

    fun isSuperCoupon(): Boolean {
        return superCouponType == 1
    }

    fun isDeityPackCoupon(): Boolean {
        return superCouponType == 2
    }

    fun isNormalCoupon(): Boolean {
        // Any superCouponType other than 1 or 2, null included, counts as normal.
        return !isSuperCoupon() && !isDeityPackCoupon()
    }

    //是否是无可用券
    fun isDisableSelectCoupon(): Boolean {
        return noUseCouponText.isNotNullOrEmptyOrBlank()
    }

    fun isSelectMemberShipNormalCoupon(): Boolean {
        // Every isSelect check depends on isSelectedCoupon, so all of them are false while
        // couponUseType is 1.
        return isSelectedCoupon() && isNormalCoupon() && isMemberShipCoupon()
    }

    fun isSelectDeityPackCoupon(): Boolean {
        return isSelectedCoupon() && isDeityPackCoupon()
    }

    fun isSelectMemberShipSuperCoupon(): Boolean {
        return isSelectedCoupon() && isSuperCoupon() && isMemberShipCoupon()
    }

    fun isSuggestMemberShipNormalCoupon(): Boolean {
        // Every isSuggest check also needs a non-blank bestPriceText, not just couponUseType 1.
        return isSuggestCoupon() && isNormalCoupon() && isMemberShipCoupon()
    }

    fun isSuggestDeityPackCoupon(): Boolean {
        return isSuggestCoupon() && isDeityPackCoupon()
    }

    fun isSuggestMemberShipSuperCoupon(): Boolean {
        return isSuggestCoupon() && isSuperCoupon() && isMemberShipCoupon()
    }

    fun isHasAvailableCoupon(): Boolean {
        // A null count is treated as 0, so both null and 0 give false.
        return (coupon_count ?: 0) > 0
    }

    class Creator : Parcelable.Creator<PreOrderCouponInfoEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderCouponInfoEntity {
            // Kotlin evaluates these arguments left to right, so the reads happen in constructor
            // order. Each nullable Int, the coupon and the Boolean first read a 0/1 presence flag
            // written by writeToParcel.
            return PreOrderCouponInfoEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PreOrderCouponEntity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true
            )
        }

        override fun newArray(size: Int): Array<PreOrderCouponInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreOrderCouponInfoEntity> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks null. Otherwise a 1 is written and then the value, and createFromParcel
        // relies on this to decide whether to read the value.
        if (coupon_count == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(coupon_count)
        }
        if (not_use_discount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(not_use_discount)
        }
        parcel.writeString(coupon_desc)
        parcel.writeString(noUseCouponText)
        if (coupon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested coupon writes its fields inline into the same parcel, so its CREATOR must
            // read back exactly what it wrote before the next field is read.
            coupon.writeToParcel(parcel, flags)
        }
        if (couponUseType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(couponUseType)
        }
        parcel.writeString(bestPriceText)
        parcel.writeString(suggestCouponId)
        parcel.writeString(suggestCouponType)
        if (superCouponType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(superCouponType)
        }
        parcel.writeString(selectedCouponPackageId)
        if (selectedCouponIsVipCard == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The Boolean goes out as 1 or 0 after the presence flag, giving three states: null,
            // false and true.
            parcel.writeInt(if (selectedCouponIsVipCard) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
