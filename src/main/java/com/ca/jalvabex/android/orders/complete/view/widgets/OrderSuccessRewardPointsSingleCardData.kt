/*
 * Holds one reward-point entry with its type code, point model, membership flag and platform score
 * rules.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem
import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointModel

/**
 * @param type 1 表示餐厅点数
 * @param platformScoreDescList 全球点数详情
 * */
data class OrderSuccessRewardPointsSingleCardData(
    val type: String?,
    val data: OrderPaySuccessRewardPointModel?,
    val isMembership: Boolean,
    val platformScoreDescList: List<PlatformPointRedeemRulesItem>?
) {
    /**
     * A null type code or any other value yields false.
     */
    val isRestaurantPoint
        get() = type == "1"
}
