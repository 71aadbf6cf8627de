/*
 * Scene is fixed at construction; merchant and order are assigned afterwards.
 */
package com.ca.jalvabex.model.hybrid.request

import ca.jalvabex.common.base.request.BaseRequest

class RedPacketRequestBody(
    val scene: String?
) : BaseRequest() {

    var merchantId: String? = null
    var orderNo: String? = null
    /**
     * Stays "app" unless overwritten.
     */
    var clientType = "app"
}
