/*
 * Works out which CouponType an expiring coupon shows and carries the coupon's expiry data across
 * Android Parcel boundaries with hand-written code. getCouponType checks expireComponentType
 * against the ExpireComponentType codes. For the large and upgrade codes it refines the result
 * using isVipCard and isUpgraded. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep. Every nullable field except the title is written as a 0/1 presence flag followed by
 * its value, and is read back in the same order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class CouponExpireComponentBean(
    val expireComponentType: Int? = null, //优惠券类型
    val expireComponentTitle: String? = null,   //优惠券到期展示用
    val expireTime: Long? = null,
    val isVipCard: Boolean? = null,
    val isUpgraded: Boolean? = null
): Parcelable{
    /**
     * Returns null when expireComponentType is null or matches none of the five codes. For LARGE
     * and UPGRADE_SUPER_CARD, the VIP flag is checked first and the upgrade flag picks the SWELL
     * variant. For example, isVipCard true with isUpgraded true gives LARGE_VIP_SWELL, while
     * isVipCard null with isUpgraded true gives LARGE_SWELL.
     */
    fun getCouponType(): CouponType? {
        val type = expireComponentType
        val newUser = ExpireComponentType.NEW_USER.type
        val oldFriend = ExpireComponentType.OLD_FRIEND.type
        val large = ExpireComponentType.LARGE.type
        val upgrade = ExpireComponentType.UPGRADE_SUPER_CARD.type
        val merchantVoucher = ExpireComponentType.MERCHANT_VOUCHER.type
        return when {
            type != null && type == newUser -> {
                CouponType.NEW_USER
            }
            type != null && type == oldFriend -> {
                CouponType.OLD_FRIEND
            }
            type != null && type == large -> {
                when {
                    // The == true comparisons make a null flag behave like false.
                    isVipCard == true -> {
                        if(isUpgraded == true) CouponType.LARGE_VIP_SWELL else CouponType.LARGE_VIP
                    }
                    isUpgraded == true -> CouponType.LARGE_SWELL
                    else -> {
                        CouponType.LARGE
                    }
                }
            }
            type != null && type == upgrade -> {
                when {
                    isVipCard == true -> {
                        if (isUpgraded == true) CouponType.UPGRADE_SUPER_CARD_VIP_SWELL else CouponType.UPGRADE_SUPER_CARD_VIP
                    }
                    isUpgraded == true -> CouponType.UPGRADE_SUPER_CARD_SWELL
                    else -> {
                        CouponType.UPGRADE_SUPER_CARD
                    }
                }
            }
            type != null && type == merchantVoucher -> {
                CouponType.MERCHANT_VOUCHER
            }
            else -> {
                null
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CouponExpireComponentBean> {
        override fun createFromParcel(parcel: Parcel): CouponExpireComponentBean {
            // Arguments are read in constructor order, which is also the order writeToParcel
            // writes them. Each presence flag is read first, so a flag of 0 yields null and the
            // value read is skipped.
            return CouponExpireComponentBean(
                if (parcel.readInt() == 0)null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0)null else parcel.readLong(),
                if (parcel.readInt() == 0)null else parcel.readInt() != 0,
                if (parcel.readInt() == 0)null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CouponExpireComponentBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (expireComponentType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(expireComponentType)
            }
            // The title gets no presence flag because writeString and readString carry null
            // themselves.
            writeString(expireComponentTitle)
            if (expireTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(expireTime)
            }
            if (isVipCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans travel as ints, with 1 for true, and the reader treats any nonzero
                // value as true.
                writeInt(if (isVipCard) 1 else 0)
            }
            if (isUpgraded == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isUpgraded) 1 else 0)
            }
        }
    }
}
