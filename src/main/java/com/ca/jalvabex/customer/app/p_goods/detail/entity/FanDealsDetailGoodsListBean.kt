package com.ca.jalvabex.customer.app.p_goods.detail.entity

import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import kotlinx.parcelize.Parcelize

/**
 * Description: 优惠详情商品列表响应
 */
@Parcelize
data class FanDealsDetailGoodsListBean(val list: List<GoodsDetailsBean>?) : Parcelable
