/*
 * Request body for the member coupon list, carrying only the prime type.
 */
package com.ca.jalvabex.customer.app.couponsV2.usecase

import ca.jalvabex.common.base.request.BaseRequest

class MemberCouponsListRequest(val primeType : String?) : BaseRequest() {

}
