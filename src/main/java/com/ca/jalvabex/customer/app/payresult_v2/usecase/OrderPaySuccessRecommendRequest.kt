package com.ca.jalvabex.customer.app.payresult_v2.usecase

import ca.jalvabex.common.base.request.BaseRequest

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitRecommendRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.RecommendDiversionRequest

/**
 * @Description 推荐广告和推荐商家请求组装
 **/
data class OrderPaySuccessRecommendRequest(
    val pursuitRecommendRequest: PursuitRecommendRequest,
    val diversionRequest: RecommendDiversionRequest,
) : BaseRequest()
