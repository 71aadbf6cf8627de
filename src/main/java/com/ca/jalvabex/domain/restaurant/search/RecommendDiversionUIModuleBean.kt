/*
 * Holds one page of diversion results for display, and hasNextData treats a missing hasNext flag
 * as no further page.
 */
package com.ca.jalvabex.domain.restaurant.search

import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * 餐厅流量转换结果模块
 */
data class RecommendDiversionUIModuleBean(
    val sessionId: String? = null,
    val hasNext: Boolean? = null,
    val uiList: List<MultiTypeItemData<*>>? = null
) {
    fun hasNextData(): Boolean{
        return hasNext ?: false
    }
}
