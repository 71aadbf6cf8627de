/*
 * Defines the two one-off events a goods-activity detail page can emit, LoginStateUpdate and
 * FinishPage.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.viewmodel

sealed class GoodsActivityDetailPageEventState {

    data object LoginStateUpdate :GoodsActivityDetailPageEventState()

    data object FinishPage :GoodsActivityDetailPageEventState()
}
