/*
 * Fields of a banner show report: session, action, display type, component type and search
 * keyword, all of them nullable.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class RestaurantInStoreBannerShowRequest constructor(
    val sessionId: String?,
    val actionType: String?,
    val projectDisplayType: String?,
    val componentType: String?,
    val searchKeyword: String?
) : BaseRequest() {
}
