/*
 * Pairs one page of order list items with an optional banner and paging data.
 */
package com.ca.jalvabex.model.order.list

class OrderListAndBannerUIModel(
    val hasNext: Boolean?,
    val sessionId: String?,
    val orderList: MutableList<OrderListUIModel>,
    var bannerData: OrderBannerModel? = null
) {
    /**
     * A banner alone still counts as data.
     */
    fun isHaveEmptyData(): Boolean {
        return orderList.isEmpty() && bannerData == null
    }
}
