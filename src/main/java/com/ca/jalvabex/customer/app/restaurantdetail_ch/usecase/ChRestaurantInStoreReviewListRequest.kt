/*
 * Paging request for a restaurant's in-store reviews, optionally narrowed by a comment tag id.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class ChRestaurantInStoreReviewListRequest(
    val restaurantId: String?,
    val commentTagId: String?,
    val pageNum: Int = 1,
    val pageSize: Int = 10,
) : BaseRequest()
