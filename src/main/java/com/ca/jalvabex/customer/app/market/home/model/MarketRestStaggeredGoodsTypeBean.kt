/*
 * Wraps one staggered-list entry, either a goods item or a banner, together with an integer type
 * tag.
 */
package com.ca.jalvabex.customer.app.market.home.model

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.model.restaurant.market.MarketRestBannerModel

class MarketRestStaggeredGoodsTypeBean(
    val type: Int,
    private val data: Any?
) {

    val isGoodsType: Boolean
        get() = type == GOODS_ITEM_TYPE

    /**
     * Returns null when data is not a GoodsDetailsBean, whatever the type tag says.
     */
    val goodsItemData: GoodsDetailsBean?
        get() = data as? GoodsDetailsBean

    val bannerItemData: MarketRestBannerModel?
        get() = data as? MarketRestBannerModel

    companion object {

        const val GOODS_ITEM_TYPE = 0

        const val BANNER_ITEM_TYPE = 1
    }
}
