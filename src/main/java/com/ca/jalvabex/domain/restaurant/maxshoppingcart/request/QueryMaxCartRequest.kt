/*
 * Request model that carries only a page number on top of BaseRequest.
 */
package com.ca.jalvabex.domain.restaurant.maxshoppingcart.request

import ca.jalvabex.common.base.request.BaseRequest

class QueryMaxCartRequest(val pageNum : Int) : BaseRequest()
