package com.ca.jalvabex.android.wallet.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.model.user.WalletRechargeGiftMultipleData

/**
 * Compares recharge gift rows for a list adapter using DiffUtil.
 */
internal val superCouponDiffCallbackImpl = object : DiffUtil.ItemCallback<WalletRechargeGiftMultipleData>() {

    override fun areItemsTheSame(
        oldItem: WalletRechargeGiftMultipleData,
        newItem: WalletRechargeGiftMultipleData
    ): Boolean {
        // A row keeps its identity by type plus coupon id; rows without a coupon match on type
        // alone.
        return oldItem.type == newItem.type
                && oldItem.coupon?.id == newItem.coupon?.id
    }

    override fun areContentsTheSame(
        oldItem: WalletRechargeGiftMultipleData,
        newItem: WalletRechargeGiftMultipleData
    ): Boolean {
        // Lists every displayed field, so a change to any of them rebinds the row. Any new field
        // shown in the row must be added here, or its updates will not appear.
        return oldItem.type == newItem.type
                && oldItem.storeScoreInfo?.amount == newItem.storeScoreInfo?.amount
                && oldItem.storeScoreInfo?.title == newItem.storeScoreInfo?.title
                && oldItem.storeScoreInfo?.currency == newItem.storeScoreInfo?.currency
                && oldItem.storeScoreInfo?.link == newItem.storeScoreInfo?.link
                && oldItem.coupon?.card?.upgradeCoupon?.isUpgraded == newItem.coupon?.card?.upgradeCoupon?.isUpgraded
                && oldItem.coupon?.id == newItem.coupon?.id
                && oldItem.coupon?.card?.upgradeCoupon?.highestUpgradeAmount == newItem.coupon?.card?.upgradeCoupon?.highestUpgradeAmount
                && oldItem.coupon?.validityTimeContentColor == newItem.coupon?.validityTimeContentColor
                && oldItem.coupon?.card?.upgradeCoupon?.merchantSubsidyAmount == newItem.coupon?.card?.upgradeCoupon?.merchantSubsidyAmount
                && oldItem.coupon?.couponItemType?.superCouponType == newItem.coupon?.couponItemType?.superCouponType
                && oldItem.coupon?.card?.title == newItem.coupon?.card?.title
                && oldItem.coupon?.card?.fixedDisplay == newItem.coupon?.card?.fixedDisplay
                && oldItem.coupon?.card?.percentString == newItem.coupon?.card?.percentString
                && oldItem.coupon?.card?.ruleString == newItem.coupon?.card?.ruleString
                && oldItem.coupon?.button == newItem.coupon?.button
                && newItem.coupon?.validityTimeContentColor?.type != 1
    }
}
