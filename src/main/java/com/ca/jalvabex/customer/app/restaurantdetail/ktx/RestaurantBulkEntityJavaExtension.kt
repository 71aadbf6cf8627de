/*
 * Thin wrappers that expose the RestaurantBulkEntity extension functions as ordinary methods, each
 * passing its arguments straight through. Without @JvmStatic, Java calls them through
 * RestaurantBulkEntityJavaExtension.INSTANCE.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import android.content.Context

import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity

/**
 * 供java层调用的拓展file
 */
object RestaurantBulkEntityJavaExtension {

    //if show finalize time
    fun isShowCountDown(entity: RestaurantBulkEntity): Boolean {
        return entity.isShowCountDown()
    }

    /**
     * Gives milliseconds until the finalized time, as computed by getDifferentialTime.
     */
    fun getDifferentialTime(entity: RestaurantBulkEntity) :Long {
        return entity.getDifferentialTime()
    }

    fun getFinalizedTimeString(entity: RestaurantBulkEntity, context: Context): String{
        return entity.getFinalizedTimeString(context)
    }

    fun getBulkErrorStatusMessage(entity: RestaurantBulkEntity, context: Context): String {
        return entity.getBulkErrorStatusMessage(context)
    }

}
