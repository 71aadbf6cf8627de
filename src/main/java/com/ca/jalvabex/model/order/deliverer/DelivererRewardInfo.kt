/*
 * Holds what is shown for rewarding a deliverer (title, note, amount options, amount already
 * given, reward flag, button text, avatars and count of rewarders, custom-amount limits) and lets
 * it pass through an Android Parcel. writeToParcel emits the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. Nullable
 * non-string values are written as an int presence flag (0 for null, 1 for present) followed by
 * the value. Nested RewardAmountConfigItem and OtherAmountConfig objects are written inline by
 * their own writeToParcel, so their formats must stay in step with this one.
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

data class DelivererRewardInfo(
    val rewardTitle: String?,//打赏title
    val rewardNote: String?,//打赏备注
    val rewardAmountConfigs: MutableList<RewardAmountConfigItem?>?,//金额选择配置
    val alreadyRewardedAmount: String?,//已打赏金额
    val canReward: Boolean?,//是否可以打赏
    val rewardButtonText: String?,//按钮文本
    val rewardedUserAvatars: MutableList<String>?,//已打赏用户头像
    val rewardedUserCount: Int?,//已打赏用户数量
    val otherAmountConfig: OtherAmountConfig?,//其他金额配置
) : Parcelable {
    /**
     * The read order must mirror writeToParcel exactly, because a single reordered or skipped read
     * shifts every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { hasAmountConfig ->
            if (hasAmountConfig != 0) {
                // The list is laid out as a flag, a size, then a flag and an object for each
                // element, so [item, null] is written as 1, 2, 1, item fields, 0.
                val size = parcel.readInt()
                val list = ArrayList<RewardAmountConfigItem?>(size)
                repeat(size) {
                    val hasObject = parcel.readInt()
                    list += if (hasObject != 0) {
                        RewardAmountConfigItem.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                }
                list
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            // A Boolean takes two ints: false is written as 1, 0 and read back as false, while
            // null is written as a lone 0.
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { hasCount ->
            if (hasCount == 0) null else parcel.readInt()
        },
        parcel.readInt().let { hasConfig ->
            if (hasConfig == 0) null else OtherAmountConfig.createFromParcel(parcel)
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rewardTitle)
        dest.writeString(rewardNote)
        if (rewardAmountConfigs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewardAmountConfigs.size)
            rewardAmountConfigs.forEach { amountConfig ->
                dest.writeInt(if (amountConfig == null) 0 else 1)
                amountConfig?.writeToParcel(dest, flags)
            }
        }
        dest.writeString(alreadyRewardedAmount)
        dest.writeInt(if (canReward == null) 0 else 1)
        canReward?.also {
            dest.writeInt(if (it) 1 else 0)
        }
        dest.writeString(rewardButtonText)
        dest.writeStringList(rewardedUserAvatars)
        dest.writeInt(if (rewardedUserCount == null) 0 else 1)
        rewardedUserCount?.also { dest.writeInt(it) }
        dest.writeInt(if (otherAmountConfig == null) 0 else 1)
        otherAmountConfig?.also { it.writeToParcel(dest, flags) }
    }

    /**
     * Parcelable needs a static field named CREATOR, and naming the companion that way provides
     * it.
     */
    companion object CREATOR : Parcelable.Creator<DelivererRewardInfo> {
        override fun createFromParcel(parcel: Parcel): DelivererRewardInfo {
            return DelivererRewardInfo(parcel)
        }

        override fun newArray(size: Int): Array<DelivererRewardInfo?> {
            return arrayOfNulls(size)
        }
    }

}
