/*
 * Request that adds an sn value, null by default, to the BaseRequest fields.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import ca.jalvabex.common.base.request.BaseRequest

class GroupDeliveryRequest : BaseRequest() {
    var sn: String? = null
}
