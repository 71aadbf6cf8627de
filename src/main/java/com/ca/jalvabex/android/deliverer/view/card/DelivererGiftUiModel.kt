/*
 * Holds what a deliverer gift card displays. Only status and moneyCode must be given; every other
 * field may be null, so readers must handle it missing.
 */
package com.ca.jalvabex.android.deliverer.view.card

import com.ca.jalvabex.model.order.deliverer.DelivererRewardStatus
import com.ca.jalvabex.model.order.deliverer.OtherAmountConfig
import com.ca.jalvabex.model.order.deliverer.RewardAmountConfigItem

data class DelivererGiftUiModel(
    val delivererId: String?,
    val label: String?,
    val subLabel: String?,
    val status: DelivererRewardStatus,
    val moneyCode: String,
    val rewardButtonText: String?,
    val rewardMoney: String?,
    val rewardAmountConfigs: List<RewardAmountConfigItem>?,
    val userIcons: List<String>?,
    val rewardUserCount: Int?,
    val otherAmountConfig: OtherAmountConfig?
)
