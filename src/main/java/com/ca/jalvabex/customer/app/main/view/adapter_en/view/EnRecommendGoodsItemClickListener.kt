/*
 * Callback through which a goods list reports which item was clicked.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

interface EnRecommendGoodsItemClickListener {
    fun onGoodsItemClick(goodsData: EnRecommendGoodsData)
}
