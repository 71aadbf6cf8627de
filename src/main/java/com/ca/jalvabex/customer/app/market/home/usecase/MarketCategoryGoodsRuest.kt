/*
 * Nullable restaurant id, shipping type and cart id passed to the category goods query.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import ca.jalvabex.common.base.request.BaseRequest

class MarketCategoryGoodsRuest (
    val restaurantId : String?,
    val shippingType : String?,
    val cartId : String?,
): BaseRequest() {

}
