/*
 * Maps a possibly null GoodsDetailsBean to a ShareGoodsPhotoPageModel by copying its name, prices
 * and photo into a builder; a null receiver yields null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

fun GoodsDetailsBean?.createShareGoodsPhotoPageModel() : ShareGoodsPhotoPageModel?{
   return this?.run {
        val builder = ShareGoodsPhotoPageModel.Builder()
        builder.setName(name)
        builder.setDisplayPrice(displayPrice)
        builder.setDisplayDashPrice(displayDashPrice)
        builder.setBaseEstimatedPrice(baseEstimatedPrice)
        builder.setGoodsThumbnailPhoto(photo)
        builder.build()
    }
}
