/*
 * Request carrying an optional filter tag id for restaurant filters.
 */
package com.ca.jalvabex.domain.vip

import ca.jalvabex.common.base.request.BaseRequest

class MemberRestaurantListFilterRequest(
    val filterTagId: String?
) : BaseRequest()
