/*
 * Groups a session id, a hasNext flag defaulting to false, and nullable list rows.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import java.util.ArrayList

class ZhRestaurantListData(
    var sessionId: String? = null,
    var hasNext: Boolean? = false,
    var uiList: ArrayList<ZhRestaurantListUiModel>?,
)
