/*
 * Pairs a category list with an optional fan-deals title.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsCategoriesBean

data class LandingFanDealsMagicIndicatorModule(
    val categoryList: List<FanDealsCategoriesBean>,
    val fanDealsTitle: String?
)
