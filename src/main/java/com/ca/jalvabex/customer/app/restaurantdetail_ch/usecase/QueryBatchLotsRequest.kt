/*
 * Data class carrying the restaurant id for the batch-lots query.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

data class QueryBatchLotsRequest(val restaurantId: String?) : BaseRequest()
