/*
 * Adds four nullable fields to BaseRequest, each null until a caller assigns it.
 */
package com.ca.jalvabex.model.address.request

import ca.jalvabex.common.base.request.BaseRequest

class PointDeliveryAddressRequest : BaseRequest(){
    var cartId: String? = null
    var shippingType: Int? = null
    var rTraceId: String? = null
    var rid: String? = null
}
