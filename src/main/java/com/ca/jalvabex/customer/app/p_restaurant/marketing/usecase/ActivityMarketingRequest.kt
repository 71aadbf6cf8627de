/*
 * Body for the activity share request: an activity type code, an optional id and link parameters,
 * and a business type defaulting to WM_BUSINESS_TYPE.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

import ca.jalvabex.common.base.request.BaseRequest

import com.ca.jalvabex.model.order.common.OrderBusinessType

class ActivityMarketingRequest(

        val activityType: String,
        val id: String? = null,
        val businessType: Int? = OrderBusinessType.WM_BUSINESS_TYPE.type,
        val linkParam: Map<String, String>?=null
) : BaseRequest()
