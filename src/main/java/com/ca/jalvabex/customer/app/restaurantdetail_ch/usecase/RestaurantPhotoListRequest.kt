/*
 * Paging parameters for the restaurant photo list; when no values are given, it asks for page 1
 * with 10 items.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class RestaurantPhotoListRequest(
    val fileDescribeType: Int?,
    val restaurantId: String?,
    val pageNum: Int = 1,
    val pageSize: Int = 10
) : BaseRequest()
