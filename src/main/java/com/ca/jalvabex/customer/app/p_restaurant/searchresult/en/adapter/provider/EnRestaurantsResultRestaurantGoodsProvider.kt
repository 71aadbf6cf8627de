/*
 * Extends the search-result restaurant row with a recommended-goods strip. After the parent
 * binding, onBind gives the root EnRestaurantNormalView a listener built from the item's
 * originalData restaurant and the row position. Clicking a recommended good opens the restaurant
 * screen aimed at that good. If the restaurant's rTraceId fails the isNullOrEmptyOrBlank check, it
 * reports a separate event, and it then always sends a RestListClick analytics event.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.provider

import android.content.Context

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.isNullOrEmptyOrBlank

import com.ca.jalvabex.customer.app.main.view.adapter_en.provider.EnRestaurantNormalItemVH
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnRestaurantNormalView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.skipToRestaurantActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.view.EnRestaurantsListRecommendGoodsListener
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

import org.json.JSONObject

class EnRestaurantsResultRestaurantGoodsProvider : EnRestaurantsResultRestaurantProvider() {

    override fun onBind(
        holder: EnRestaurantNormalItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?
    ) {
        // The parent binding runs first, so the standard restaurant content is in place before the
        // goods strip is set up on the same view.
        super.onBind(holder, position, item)

        item?.apply {
            enRestaurantNormalModel?.let { data ->
                val view = holder.itemView as? EnRestaurantNormalView
                // This is skipped when the item, its enRestaurantNormalModel or the view cast is
                // null. A new listener is built on every bind, so it captures this row's
                // restaurant and position.
                view?.initRecommendGoodsView(data,
                    IEnRestaurantsListRecommendGoodsListener(holder.itemView.context,this.originalData?.restaurantData,position))
            }
        }

    }

    /**
     * As an inner class, each instance holds a reference to the enclosing provider. When
     * restaurantBean is null, the navigation call receives null for every restaurant field and
     * false for the supermarket flag.
     */
    inner class IEnRestaurantsListRecommendGoodsListener(val context: Context,val restaurantBean: RestaurantListItemBean?,val position:Int) : EnRestaurantsListRecommendGoodsListener{
        override fun onClickRecommendGoods(goodBean: GoodsDetailsBean) {
            // Only the goods id and gTraceId come from the clicked good; every other argument
            // comes from the row's restaurant.
            skipToRestaurantActivity(
                context,
                restaurantBean?.isSuperMarket?:false,
                restaurantBean?.restaurantId,
                goodBean.goodsId,
                restaurantBean?.shippingType,
                restaurantBean?.rTraceId,
                goodBean.gTraceId,
                restaurantBean?.appLink,
                restaurantBean?.restaurantSn
            )
            if (restaurantBean?.rTraceId.isNullOrEmptyOrBlank()) {
                //rTraceId 为空时上报埋点
                RestaurantDetailReportRTraceIdEmptyEvent.instance
                    .reportEnRecommendGoodsEvent()
            }
            //点击餐厅list，上报埋点
            JSONObject().apply {
                // Unlike the parent's sendClickItemGioEvent, subPageType is fixed at "0" here
                // rather than read from the bean.
                put("pageType", "1")
                put("subPageType", "0")
                // A null restaurantBean or shippingType is sent as the text "null", because
                // toString on a nullable Kotlin value yields that string.
                put("shippingType", restaurantBean?.shippingType.toString())
                // The position was captured when the row was bound, so it can differ from the
                // row's current position if the list changed since then.
                put("position", position.toString())
            }.also {
                AnalyticsManager.getGrowingIOServer().event("RestListClick", it)
            }
        }
    }
}
