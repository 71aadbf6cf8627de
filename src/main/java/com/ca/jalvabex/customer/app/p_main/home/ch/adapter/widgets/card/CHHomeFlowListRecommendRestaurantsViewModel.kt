/*
 * Holds a recommended-shop block, its feed position, a tracking key and a tracking bean; as a data
 * class, equals and copy cover all four nullable fields.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ShopBlockDataVoBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean

data class CHHomeFlowListRecommendRestaurantsViewModel(
    val blockData: ShopBlockDataVoBean?,  // 推荐商家模块列表数据
    val flowListPosition: Int?,  // 在信息流中位置
    val trackBusiness: String?,  // 追踪GIO 的key
    val dataTracking: InformationModuleBean.DataTrackingBean?
)
