/*
 * Request body for the landing endpoint, adding source, sessionId, page and an optional topShopId
 * to the sn kept by PursuitRecommendRequest.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase.PursuitRecommendRequest

class PursuitRecommendLandingRequest(
    sn: String?,
    val source: String?,
    val sessionId: String?,
    val page: Int = 0,
    val topShopId: String? = null
) :
    PursuitRecommendRequest(sn = sn)
