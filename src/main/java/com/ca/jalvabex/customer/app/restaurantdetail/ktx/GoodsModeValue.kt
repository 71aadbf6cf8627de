/*
 * The two Int constants that the GoodsMode annotation accepts.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

object GoodsModeValue {
    const val NORMAL = 0
    const val MODIFY = 1
}
