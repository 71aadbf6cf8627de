/*
 * One request filter entry, pairing a filter type with its selected values.
 */
package com.ca.jalvabex.customer.app.p_goods.group.usecase

import ca.jalvabex.common.base.request.BaseRequest

class LandingFanDealsFilterItemRequest(val type:String, val values: MutableList<String>?):BaseRequest()
