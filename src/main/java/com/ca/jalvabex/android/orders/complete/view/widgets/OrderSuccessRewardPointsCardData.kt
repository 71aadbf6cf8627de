/*
 * Holds the reward data for the order-success card and works out which of its restaurant, platform
 * and cashback entries are shown. Each private getter returns its model only when the checked
 * field passes isNotNullOrEmptyOrBlank. pointViewModelList gathers those that pass in a fixed
 * order, and the card view uses its size to choose between the single and multi layouts.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem
import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointModel

data class OrderSuccessRewardPointsCardData(
    val restaurantPointModel: OrderPaySuccessRewardPointModel?,
    val platformPointModel: OrderPaySuccessRewardPointModel?,
    val isMembership: Boolean,
    val platformScoreDescList: List<PlatformPointRedeemRulesItem>?,
    val cashbackPointModel: OrderPaySuccessRewardPointModel?,
) {
    /**
     * The list is recomputed on every read in the order restaurant, platform, cashback. For
     * example, if only the platform model passes, the result is a single-item list holding that
     * model.
     */
    val pointViewModelList: List<OrderPaySuccessRewardPointModel>
        get() {
            val mutableList = mutableListOf<OrderPaySuccessRewardPointModel?>()
            mutableList.add(restaurantPointViewModel)
            mutableList.add(platformPointViewModel)
            mutableList.add(cashbackPointViewModel)
            return mutableList.filterNotNull()
        }

    private val restaurantPointViewModel: OrderPaySuccessRewardPointModel?
        get() {
            if (restaurantPointModel?.point.isNotNullOrEmptyOrBlank()) {
                return restaurantPointModel
            }
            return null
        }

    private val platformPointViewModel: OrderPaySuccessRewardPointModel?
        get() {
            if (platformPointModel?.point.isNotNullOrEmptyOrBlank()) {
                return platformPointModel
            }
            return null
        }

    private val cashbackPointViewModel: OrderPaySuccessRewardPointModel?
        get() {
            // Cashback is judged by rewardAmount rather than by point, unlike the other two
            // entries.
            if (cashbackPointModel?.rewardAmount.isNotNullOrEmptyOrBlank()) {
                return cashbackPointModel
            }
            return null
        }
}
