/*
 * Fills a goods detail with the quantity already in the mini shop cart when an existing cart line
 * is being edited, and maps a previous item id to the cart's current one. A cart item is matched
 * by its lastItemId when it has one, otherwise by sku and coupon. School-meal items must also
 * share the detail's delivery start and end times.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

/**
 * 商品详情弹窗：修改商品逻辑
 */
class ModifyGoodsDetailV2Presenter : GoodsDetailV2PresenterImpl() {

    override fun updateGoodsDetailWithShopCartData(
        itemId: String?,
        detailData: GoodsDetailsBean?,
        couponId: String?,
        miniShopCartBean: MiniShopCartBean?
    ): GoodsDetailsBean? {
        if (detailData == null) {
            return null
        }
        // Only the first matching cart item counts. With no cart the detail comes back unchanged;
        // with a cart but no match the count is set to 0.
        miniShopCartBean?.let { shopCart ->
            val goodsQuantity = shopCart.cardItems?.find { cardItem ->
                if (cardItem.lastItemId.isNullOrEmpty()) {
                    if (cardItem.isSchoolMeals) {
                        detailData.goodsId == cardItem.skuId && detailData.deliveryStartTime == cardItem.deliveryStartTime?.toLong() && detailData.deliveryEndTime == cardItem.deliveryEndTime?.toLong()
                    } else {
                        cardItem.skuId == detailData.goodsId && cardItem.couponId == couponId
                    }
                } else {
                    if (cardItem.isSchoolMeals) {
                        cardItem.lastItemId == itemId && detailData.deliveryStartTime == cardItem.deliveryStartTime?.toLong() && detailData.deliveryEndTime == cardItem.deliveryEndTime?.toLong()
                    } else {
                        cardItem.lastItemId == itemId && cardItem.couponId == couponId
                    }
                }
            }?.count

            detailData.updateGoodsCount(goodsQuantity ?: 0)
        }
        return detailData
    }

    override fun updateGoodsItemId(itemId: String?, miniShopCartBean: MiniShopCartBean?): String? {
        if (itemId == null || miniShopCartBean == null) {
            return null
        }
        // Returns the current itemId of the cart item whose lastItemId equals the given id, or
        // null when no cart item matches.
        val shopCartBean = miniShopCartBean.cardItems?.find { it.lastItemId == itemId }
        return shopCartBean?.itemId
    }
}
