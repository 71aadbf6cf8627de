/*
 * Holds a nullable deliverer id and a required page number for the rewarded users query.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class QueryRewardedUsesRequest(
    val delivererId: String?, val pageNum: Int
) : BaseRequest()
