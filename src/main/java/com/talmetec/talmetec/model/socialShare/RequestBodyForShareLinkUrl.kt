/*
 * A request body pairing an optional restaurant id with a required order number.
 */
package com.talmetec.talmetec.model.socialShare

class RequestBodyForShareLinkUrl(
    val restaurant_id: String?,
    val order_number: String
)
