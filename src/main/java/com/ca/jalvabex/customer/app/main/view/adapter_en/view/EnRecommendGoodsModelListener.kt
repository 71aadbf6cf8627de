/*
 * Navigation callbacks fired by the recommended goods section, each given a link that may be null.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

interface EnRecommendGoodsModelListener {
    fun skipToGoodsLoadingPage(link:String?)
    fun skipToRestaurantDetailPage(link:String?)
}
