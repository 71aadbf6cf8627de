/*
 * Holds an upgrade coupon's text and amount strings plus a nullable upgraded flag, and carries
 * them across a Parcel. writeToParcel writes six strings, then the flag, then two strings. The
 * Parcel constructor reads them back in that same order, so both sides must change together.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

/**
 * 升级优惠券
 */
data class UpgradeCoupon(
    /**
     * description: 优惠券品牌补贴
     */
    var merchantSubsidy: String?,

    /**
     * description: 优惠券品牌补贴金额
     */
    val merchantSubsidyAmount: String?,

    /**
     * description: 最高升级金额
     */
    val highestUpgradeAmount: String?,

    /**
     * description: 升级后展示内容
     */
    var upgradedDesc: String?,

    /**
     * description: 最高升级金额描述
     */
    var highestUpgradeAmountDesc: String?,

    /**
     * description: 套餐券分类
     */
    val superCouponCategory: String?,

    /**
     * description: 是否已经自动升档
     */
    var isUpgraded: Boolean?,

    /**
     * description: 升级金额描述
     */
    val upgradeTips: String?,

    /**
     * description: 套餐券首次升级金额
     */
    val superCouponPackageFirstUpgradeAmount: String?

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. isUpgraded takes two ints when
     * its leading marker is nonzero and one int when it is 0, so any mismatch here shifts every
     * later string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantSubsidy)
        parcel.writeString(merchantSubsidyAmount)
        parcel.writeString(highestUpgradeAmount)
        parcel.writeString(upgradedDesc)
        parcel.writeString(highestUpgradeAmountDesc)
        parcel.writeString(superCouponCategory)
        // 非空时先写入标记 1，再写入值；为空时只写入 0
        parcel.writeInt(isUpgraded?.let { parcel.writeInt(1); if (it) 1 else 0 } ?: 0)
        parcel.writeString(upgradeTips)
        parcel.writeString(superCouponPackageFirstUpgradeAmount)
    }

    /**
     * Returns 0 since no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpgradeCoupon> {
        override fun createFromParcel(parcel: Parcel): UpgradeCoupon {
            return UpgradeCoupon(parcel)
        }

        override fun newArray(size: Int): Array<UpgradeCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
