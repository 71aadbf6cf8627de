/*
 * Immutable set of values for the mini cart popup, filled through a mutable Builder and copied
 * once into read-only properties when build() runs. The companion build applies a lambda to a
 * fresh Builder and returns the result, so callers set only the fields they need and leave the
 * rest at their defaults.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.TopUpInfoModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

class MiniShopCartPageData private constructor(builder: Builder) {
    val cartId = builder.cartId
    val restaurantId = builder.restaurantId
    val rTraceId = builder.rTraceId
    val sn = builder.sn
    val bulkDeliveryId = builder.bulkDeliveryId
    /**
     * If this stays null, or its cardItems are empty, FragmentManager.show returns without
     * displaying anything.
     */
    val minShopCartData = builder.minShopCartData
    val shippingType = builder.shippingType
    val consolidationGoodsList = builder.consolidationGoodsList
    val showType = builder.showType
    val schoolMealsInstitutionId = builder.schoolMealsInstitutionId


    class Builder {
        var cartId: String? = null
        var restaurantId: String? = null
        var rTraceId: String? = null
        var sn: String? = null
        var bulkDeliveryId: String? = null
        var minShopCartData: MiniShopCartBean? = null
        /**
         * Defaults to 1 when the caller does not set it; every other field defaults to null.
         */
        var shippingType: Int = 1
        var consolidationGoodsList: TopUpInfoModel? = null
        var showType: String? = null
        var schoolMealsInstitutionId: String? = null
        fun build() = MiniShopCartPageData(this)
    }

    companion object {
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
