/*
 * Describes one recharge gift whose type string selects which payload applies: coupon types use
 * coupon, and the score bonus type uses storeScoreInfo. The Parcel form is the type string, then a
 * flag-prefixed coupon, then flag-prefixed points data.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.ca.jalvabex.model.coupon.Coupon

data class WalletRechargeGiftMultipleData(
        val type: String?,
        val coupon: Coupon?,
        val storeScoreInfo: WalletRechargeInStorePointsData?
) :Parcelable {
    /**
     * True for both "COUPON" and "STORE_COUPON"; the score bonus, a null type or an unknown type
     * give false.
     */
    fun isCouponGiftType(): Boolean = type == WalletRechargeGiftCouponEnum.COUPON.type
            || type == WalletRechargeGiftCouponEnum.IN_STORE_COUPON.type

    /**
     * Example: type "STORE_COUPON" returns coupon.button.link even when storeScoreInfo is set; a
     * null or unknown type, or a missing matching payload, gives null.
     */
    fun getGiftItemSkipLink() : String? {
        when(type){
            WalletRechargeGiftCouponEnum.COUPON.type,
            WalletRechargeGiftCouponEnum.IN_STORE_COUPON.type -> {
                return coupon?.button?.link
            }
            WalletRechargeGiftCouponEnum.IN_SCORE_CHARGE_BONUS.type -> {
                return storeScoreInfo?.link
            }
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        if (this.coupon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coupon?.writeToParcel(dest, flags)
        }
        if (this.storeScoreInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            storeScoreInfo?.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WalletRechargeGiftMultipleData> {
        override fun createFromParcel(parcel: Parcel): WalletRechargeGiftMultipleData {
            // Arguments are evaluated left to right, so each readInt consumes the flag written
            // just before its object.
            return WalletRechargeGiftMultipleData(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<Coupon>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else WalletRechargeInStorePointsData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WalletRechargeGiftMultipleData?> {
            return arrayOfNulls(size)
        }
    }
}
