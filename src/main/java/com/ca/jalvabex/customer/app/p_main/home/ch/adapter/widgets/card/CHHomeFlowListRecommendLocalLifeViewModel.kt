/*
 * Holds a recommended local-life block with its feed position and tracking key; data-class
 * equality compares all three nullable fields.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.p_main.home.ch.model.LocalLifeBlockDataBean

data class CHHomeFlowListRecommendLocalLifeViewModel(
    val blockData: LocalLifeBlockDataBean?, // 推荐本地生活模块列表数据
    val flowListPosition: Int?,  // 在信息流中位置
    val trackBusiness: String?  // 追踪GIO 的key
)
