/*
 * Request body for querying all goods of a school-meals institution across the given delivery
 * schedules, with cart, session and trace identifiers.
 */
package com.ca.jalvabex.customer.app.school_meals.usecase

import ca.jalvabex.common.base.request.BaseRequest
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsDeliveryScheduleInfo

class QuerySchoolMealsAllGoodsListRequest(
    var institutionId: String?,
    var shippingType: String?,
    var cartId: String?,
    var sessionId: String?,
    var deliveryScheduleList: List<SchoolMealsDeliveryScheduleInfo>,
    var rTraceId: String?
) : BaseRequest()
