/*
 * Java-callable wrappers that forward a RestaurantStatusEntity to its isShowCountDown and
 * getTimeInterval extensions; Java reaches them through INSTANCE.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity

object RestaurantExtensionJava {
    fun isShowCountDown(entity: RestaurantStatusEntity): Boolean {
        return entity.isShowCountDown()
    }

    fun getTimeInterval(entity: RestaurantStatusEntity): Long {
        return entity.getTimeInterval()
    }
}
