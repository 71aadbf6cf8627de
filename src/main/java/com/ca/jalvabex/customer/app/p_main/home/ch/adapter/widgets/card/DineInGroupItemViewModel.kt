/*
 * Holds the block data, list position and tracking key that DineInGroupItemView reads.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.p_main.home.ch.model.DineInGroupBlockDataBean

data class DineInGroupItemViewModel(
    val dineInProductData: DineInGroupBlockDataBean?,
    val flowListPosition: Int?,
    val trackBusiness: String? // 只用来统计
)
