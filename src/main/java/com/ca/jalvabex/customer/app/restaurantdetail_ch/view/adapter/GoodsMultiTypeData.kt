package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * 菜品页数据源
 */
sealed class GoodsMultiTypeData {
    //Banner数据源
    data class BannerData(val url: String?) : GoodsMultiTypeData()

    //菜品数据源
    data class GoodsData(val data: GoodsDetailsBean) : GoodsMultiTypeData()
}
