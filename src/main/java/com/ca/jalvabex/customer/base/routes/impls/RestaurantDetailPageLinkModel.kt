package com.ca.jalvabex.customer.base.routes.impls

import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean

/**
 *@param id Merchant Id
 *@param sn store code
 *@param goodId Product Id
 *@param shippingType deliveryType
 *@param rTraceId traceId
 *@param autoAdd Whether to automatically join the shopping cart
 *@param autoShowPoints whether to automatically display the selected specifications
 *@param goodsCouponInfo activity information
 *@param traceSource source
 */
data class RestaurantDetailPageLinkModel(
    val id: String?,
    val sn: String?,
    val goodId: String?,
    val shippingType: String?,
    val rTraceId: String?,
    val autoAdd: Boolean,
    val autoShowPoints: Int?,
    val goodsCouponInfo: GoodsCouponInfoBean?,
    val traceSource: String?
)
