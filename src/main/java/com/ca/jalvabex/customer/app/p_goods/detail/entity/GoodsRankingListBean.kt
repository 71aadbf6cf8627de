package com.ca.jalvabex.customer.app.p_goods.detail.entity

import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import kotlinx.parcelize.Parcelize

/**
 * Description: 推荐榜单商品列表
 */
@Parcelize
data class GoodsRankingListBean(
    //榜单描述
    val subTitle: String?,
    val list: List<GoodsDetailsBean>?
) : Parcelable
