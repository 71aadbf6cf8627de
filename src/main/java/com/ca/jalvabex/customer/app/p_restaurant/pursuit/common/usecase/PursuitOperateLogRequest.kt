/*
 * Holds the operateType and orderSn values that PursuitOperateLogUseCase sends as query
 * parameters.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase

import ca.jalvabex.common.base.request.BaseRequest

class PursuitOperateLogRequest(val operateType: String?, val orderSn: String?) : BaseRequest()
