/*
 * Binds restaurant rows that also show recommended goods in the English restaurant list. It reuses
 * the base normal-item binding and then attaches a listener that holds the context, the row's
 * restaurant data and its bind position. Tapping a goods item opens the restaurant page aimed at
 * that item and reports when rTraceId is missing. It also sends the same RestListClick event that
 * a whole-row click sends.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.provider

import android.content.Context
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnRestaurantNormalItemProvider
import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnRestaurantNormalItemVH
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRestaurantNormalView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.skipToRestaurantActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.view.EnRestaurantsListRecommendGoodsListener
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import org.json.JSONObject

class EnRestaurantsListRestaurantGoodsProvider : EnRestaurantNormalItemProvider() {
    
    /**
     * The recommended-goods view is set up after the base binding, and only when
     * enRestaurantNormalModel is present; a null item skips it.
     */
    override fun onBind(holder: EnRestaurantNormalItemVH, position: Int, item: EnHomeInformationModuleBean?) {
        super.onBind(holder, position, item)
        item?.enRestaurantNormalModel?.let { model ->
            (holder.itemView as? EnRestaurantNormalView)?.initRecommendGoodsView(model, IEnRestaurantsListRecommendGoodsListener(holder.itemView.context, item.originalData?.restaurantData, position))
        }
    }

    /**
     * Every event field is a string: pageType 5, an empty subPageType, shippingType and position,
     * so position 3 is sent as "3".
     */
    override fun sendClickItemGioEvent(data: RestaurantListItemBean, position: Int) {
        val synthesisParam = JSONObject()
        synthesisParam.put("pageType", "5")
        synthesisParam.put("subPageType", "")
        synthesisParam.put("shippingType", data.shippingType.toString())
        synthesisParam.put("position", position.toString())
        AnalyticsManager.growingIOServer.event("RestListClick", synthesisParam)
    }

    /**
     * 列表项目推荐商品点击事件
     */
    inner class IEnRestaurantsListRecommendGoodsListener(val context: Context, val restaurantBean: RestaurantListItemBean?, val position: Int) : EnRestaurantsListRecommendGoodsListener {
        /**
         * A null restaurantBean still navigates, with isSuperMarket false and every restaurant
         * field null.
         */
        override fun onClickRecommendGoods(goodBean: GoodsDetailsBean) {
            skipToRestaurantActivity(
                context,
                restaurantBean?.isSuperMarket == true,
                restaurantBean?.restaurantId,
                goodBean.goodsId,
                restaurantBean?.shippingType,
                restaurantBean?.rTraceId, goodBean.getgTraceId(), restaurantBean?.appLink, restaurantBean?.restaurantSn
            )

            // Navigation has already been started at this point, so this report is sent in
            // addition to opening the page, not in place of it.
            if (restaurantBean?.rTraceId.isNullOrEmptyOrBlank()){
                RestaurantDetailReportRTraceIdEmptyEvent.instance.reportEnRecommendGoodsEvent()
            }

            val synthesisParam = JSONObject()
            synthesisParam.put("pageType", "5")
            synthesisParam.put("subPageType", "")
            // When restaurantBean is null, the safe call yields null and toString sends the text
            // "null".
            synthesisParam.put("shippingType", restaurantBean?.shippingType.toString())
            synthesisParam.put("position", position.toString())
            AnalyticsManager.growingIOServer.event("RestListClick", synthesisParam)
        }

    }
}
