/*
 * Callback that hands the tapped goods item to whoever set it.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.p_main.home.ch.model.DiscountProductBlockDataBean

interface RecommendGoodsAdapterClickListener {
    fun onItemClick(goodBean: DiscountProductBlockDataBean.GoodsListBean)
}
