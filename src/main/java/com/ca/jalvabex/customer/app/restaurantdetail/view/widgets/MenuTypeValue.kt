/*
 * Tab type identifiers compared against MenuData.type. RECOMMEND also gates the bubble.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

object MenuTypeValue {
    const val DETAIL = 0
    const val EVALUATE = 1
    const val RECOMMEND = 2
}
