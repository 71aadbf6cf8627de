package com.ca.jalvabex.android.deliverer.view.card

import com.ca.jalvabex.model.order.deliverer.DelivererInfoMetricsData

/**
 * 骑手信息卡片的数据实体 mode
 */
data class DelivererInfoHomeUiModel(
    val delivererName: String?,
    val delivererIcon: String?,
    val metricsList: List<DelivererInfoMetricsData>?
)
