/*
 * Carries the query for a group delivery list: the chosen day, category and meal-time keys plus
 * paging values, all null until set.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import ca.jalvabex.common.base.request.BaseRequest

class GroupDeliveryListRequest : BaseRequest() {
   var dayKey: String? = null
   var categoryKey: String? = null
   var mealTimeKey: String? = null
   var page: Int? = null
   var limit: Int? = null
   var sn: String? = null
}
