/*
 * Bundles a goods bean with its list position, an order-commit flag and an optional yellow-mask
 * flag, all read by AddGoodsView.initData.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class AddGoodsModule(
    val data: GoodsDetailsBean,
    val position: Int,
    val couldCommitOrder: Boolean,
    val isShowYellowGradientMask: Boolean? = false,
)
