/*
 * Restaurant id and delivery type for the deity pack query.
 */
package com.ca.jalvabex.domain.coupon

import ca.jalvabex.common.base.request.BaseRequest

class DeityPackRequest(val restaurantId: String?, val deliveryType: String?) : BaseRequest() {

}
