/*
 * Query shared by the landing goods-list and search-result requests; categoryFilter has no
 * default, and the other fields default to empty values.
 */
package com.ca.jalvabex.customer.app.p_goods.group.usecase

import ca.jalvabex.common.base.request.BaseRequest

class LandingGroupGoodsRequest(
    var sessionId: String? = "",
    val filters: MutableList<LandingFanDealsFilterItemRequest>? = mutableListOf(),
    val categoryFilter: String?,
    val clickGoodsId:String? = "",
    var keyword: String? = "",
    var source: String? = ""
) :BaseRequest()
