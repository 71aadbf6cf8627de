/*
 * Request for receiving a group-purchase coupon, with optional card id and rId.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import ca.jalvabex.common.base.request.BaseRequest

class GroupPurchaseReceiveCouponRequest(
    var cardId: String? = null,
    var rId: String? = null
) : BaseRequest()
