/*
 * Request holding a nullable order number and a nullable integer business type.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

class GetTxnRequest(val orderSn: String?, val businessType:Int?) : BaseRequest()
