/*
 * Callback for normal goods items that passes a style type and goods details when jumping to a
 * ranking list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface EnGoodsListNormalGoodsItemListener {
    /*跳转榜单*/
    fun onSkipToRankingList(styleType: String?, data: GoodsDetailsBean?)
}
