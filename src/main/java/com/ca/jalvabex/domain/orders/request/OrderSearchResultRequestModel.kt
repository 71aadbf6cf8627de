/*
 * Search request carrying a nullable page number and keyword.
 */
package com.ca.jalvabex.domain.orders.request

import ca.jalvabex.common.base.request.BaseRequest

class OrderSearchResultRequestModel(val pageNum: Int?, val keyword: String?) : BaseRequest()
