/*
 * Carries the reward-point information shown after an order is paid: separate platform, merchant
 * and cashback reward entries, plus the platform's redemption rule list. Each entry may be null.
 * The class is Parcelable. writeToParcel writes a 0/1 presence flag before every field and
 * delegates nested rewards and rules to their own writeToParcel. CREATOR.createFromParcel reads
 * the flags and nested objects back in exactly the same order, so the two methods must be changed
 * together.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem

/**
 * 下单成功页奖励积分额信息
 * 平台、店铺、返现
 * **/
data class OrderPaySuccessPointInfoModel(
    val platformReward:OrderPaySuccessRewardPointModel?,
    val merchantReward:OrderPaySuccessRewardPointModel?,
    /** 平台-抵扣规则描述*/
    val platformScoreDescList:List<PlatformPointRedeemRulesItem>?,
    val cashbackReward:OrderPaySuccessRewardPointModel?
) : Parcelable {

    /**
     * Read-only alias that returns platformScoreDescList unchanged, including null.
     */
    val redeemRules:List<PlatformPointRedeemRulesItem>?
        get() {
            return platformScoreDescList
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone marks null; otherwise 1 is followed by the nested reward's own fields,
        // which createFromParcel reads back with OrderPaySuccessRewardPointModel.CREATOR.
        if (platformReward == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            platformReward.writeToParcel(dest, flags)
        }
        if (merchantReward == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            merchantReward.writeToParcel(dest, flags)
        }
        /**
         * 平台-抵扣规则描述
         */
        if (platformScoreDescList == null) {
            // A null list is written as a single 0, so it stays distinct from an empty list, which
            // is written as 1 then size 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items so the reader knows how many entries to read; for
            // three rules the parcel holds 1, 3, then three encoded items.
            dest.writeInt(platformScoreDescList.size)
            platformScoreDescList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (cashbackReward == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cashbackReward.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderPaySuccessPointInfoModel> {
        override fun createFromParcel(parcel: Parcel): OrderPaySuccessPointInfoModel {
            // Reads must follow the write order platform, merchant, rules, cashback; any mismatch
            // shifts every later field.
            val platformReward = if (parcel.readInt() == 0) {
                null
            } else {
                OrderPaySuccessRewardPointModel.CREATOR.createFromParcel(
                    parcel
                )
            }
            val merchantReward = if (parcel.readInt() == 0) {
                null
            } else {
                OrderPaySuccessRewardPointModel.CREATOR.createFromParcel(
                    parcel
                )
            }
            /**
             * 平台-抵扣规则描述
             */
            val platformScoreDescList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Pre-sizing with the read count only sets capacity; repeat(size) then adds
                // exactly that many entries, and zero leaves an empty list.
                val arrayList = ArrayList<PlatformPointRedeemRulesItem>(size)
                repeat(size) {
                    arrayList.add(PlatformPointRedeemRulesItem.CREATOR.createFromParcel(parcel))
                }
                arrayList
            }

            val cashbackReward = if (parcel.readInt() == 0) {
                null
            } else {
                OrderPaySuccessRewardPointModel.CREATOR.createFromParcel(
                    parcel
                )
            }
            // Arguments follow the constructor order, which happens to match the parcel order.
            return OrderPaySuccessPointInfoModel(platformReward,merchantReward,platformScoreDescList,cashbackReward)
        }

        override fun newArray(size: Int): Array<OrderPaySuccessPointInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
