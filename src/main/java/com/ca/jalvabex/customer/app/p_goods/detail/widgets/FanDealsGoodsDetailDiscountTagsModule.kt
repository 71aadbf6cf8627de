/*
 * Bundles the two optional tags that the discount tags view shows or hides.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import com.ca.jalvabex.model.restaurant.detail.GoodsStyleTagBean

data class FanDealsGoodsDetailDiscountTagsModule(
    val vipTag: GoodsStyleTagBean?,
    val newUserTag: String?
)
