/*
 * Marker objects naming which part of a banner or goods row changed, used as RecyclerView change
 * payloads.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

sealed class GoodsUpdatePayload{
    data object BannerUpdate: GoodsUpdatePayload()

    data object ShopCartNumber: GoodsUpdatePayload()

    data object IsShowEstimated: GoodsUpdatePayload()
}
