package com.ca.jalvabex.customer.app.p_goods.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description: 推荐榜单传递的参数
 */
@Parcelize
data class GoodsRankingListPageModel(
    val restaurantId: String?,
    val cartId: String?,
    val styleType: String?,
    val shippingType: Int?,
    val couldCommitOrder: Boolean? = true,
    val commitOrderMessage: String? = null,
    val rTraceId: String?,
    val sn: String?
) : Parcelable
