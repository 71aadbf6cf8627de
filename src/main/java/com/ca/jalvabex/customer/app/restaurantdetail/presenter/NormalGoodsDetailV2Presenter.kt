/*
 * Fills a goods detail with the total quantity of that goods across the mini shop cart when a new
 * one is being added, and passes item ids through unchanged.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

/**
 * 商品详情弹窗：添加商品逻辑
 */
open class NormalGoodsDetailV2Presenter : GoodsDetailV2PresenterImpl() {

    override fun updateGoodsDetailWithShopCartData(
        itemId: String?,
        detailData: GoodsDetailsBean?,
        couponId: String?,
        miniShopCartBean: MiniShopCartBean?
    ): GoodsDetailsBean? {
        if (detailData == null) {
            return null
        }
        miniShopCartBean?.let { shopCart ->
            val goodsQuantity = shopCart.cardItems?.filterNotNull()?.filter {
                if (it.isSchoolMeals) {
                    detailData.goodsId == it.skuId && detailData.deliveryStartTime == it.deliveryStartTime?.toLong() && detailData.deliveryEndTime == it.deliveryEndTime?.toLong()
                } else {
                    detailData.goodsId == it.skuId
                }
            }?.map { it.count }

            detailData.updateGoodsCount(if (goodsQuantity.isNullOrEmpty()) 0 else goodsQuantity.reduce { acc, i -> acc + i })
        }
        return detailData
    }

    override fun updateGoodsItemId(itemId: String?, miniShopCartBean: MiniShopCartBean?): String? {
        return itemId
    }
}
