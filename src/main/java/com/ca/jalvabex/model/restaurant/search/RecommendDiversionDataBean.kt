/*
 * Holds recommended diversion products together with a hasNext flag and a session id.
 */
package com.ca.jalvabex.model.restaurant.search

class RecommendDiversionDataBean(
    var hasNext: Boolean?,
    var sessionId: String?,
    val list: List<RecommendDiversionProductData>?
)
