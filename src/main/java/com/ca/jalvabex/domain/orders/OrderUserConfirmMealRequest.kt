/*
 * Carries the order number and received flag for OrderUserConfirmMealUseCase; both may be null.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class OrderUserConfirmMealRequest(
    val orderSn: String?,
    val received: Boolean?
) : BaseRequest()
