package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper

/**
 * Sets each redeem goods' count to the total count of matching shop cart items.
 */
fun MutableList<RestaurantPointsRedeemUIModuleBean>?.updateGoodsWithShopCart(data: MiniShopCartBeanWrapper): MutableList<RestaurantPointsRedeemUIModuleBean>? {
    this ?: return this
    if (isNullOrEmpty()) return this
    var sum = 0
    val shopCart = data.miniShopCartBean
    for (item in this) {
        val goods = item.redeemGoods ?: continue
        // With an empty or null cart every goods count is cleared and its recommend data dropped.
        if (shopCart.cardItems.isNullOrEmpty()) {
            goods.updateGoodsCount(0)
            goods.recommendGoodsData = null
        } else {
            shopCart.cardItems.filterNotNull()
                .forEach { shopCartItem ->
                    if (goods.goodsId == shopCartItem.skuId) {
                        // Several cart lines with the same skuId add up, e.g. counts 2 and 3 give
                        // 5.
                        sum += shopCartItem.count
                    }
                }
            goods.updateGoodsCount(sum)
        }
        // Reset so the next goods' total starts at zero; without it counts would accumulate across
        // goods.
        sum = 0
    }
    return this
}
