/*
 * Holds four nullable strings, amount included, that SubmitTopUpReadPacketUseCase passes on in
 * declaration order.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class SubmitTopUpReadPacketRequest(
    val orderSn: String?,
    val businessType: String?,
    val amount: String?,
    val additionType: String?
) :BaseRequest()
