/*
 * Holds the inputs that OrderStartStoreOption reads to pick a screen. It can be made with the
 * constructor directly or through a Builder block whose defaults match the constructor's. By
 * default the shipping type is 1, which is in the store-page group.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl

import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionModel
import com.ca.jalvabex.model.common.RestaurantType
import com.ca.jalvabex.model.order.common.OrderBusinessType

data class OrderStartStoreOptionModel(
    var bizType: Int = OrderBusinessType.WM_BUSINESS_TYPE.type,
    var shippingType: Int = 1,
    var storeType: Int? = RestaurantType.TAKE_OUT.value,
    var restaurantId: String?,
    var rTraceId: String?,
    var appLink: String?,
    var fromAgainOrder: Boolean = false
): OrderOptionModel() {

    companion object {
        /**
         * Runs the block on a new Builder, then copies its fields through the secondary
         * constructor.
         */
        fun build(block: Builder.() -> Unit): OrderStartStoreOptionModel {
            return Builder().apply(block).build()
        }
    }

    /**
     * Copies each Builder field one for one, so a new property must be added here, in Builder and
     * in the primary constructor.
     */
    constructor(builder: Builder) : this(
        bizType = builder.bizType,
        shippingType = builder.shippingType,
        storeType = builder.storeType,
        restaurantId = builder.restaurantId,
        rTraceId = builder.rTraceId,
        appLink = builder.appLink,
        fromAgainOrder = builder.fromAgainOrder
    )

    class Builder {
        var bizType: Int = OrderBusinessType.WM_BUSINESS_TYPE.type
        var shippingType: Int = 1
        var storeType: Int? = RestaurantType.TAKE_OUT.value
        var restaurantId: String? = null
        var rTraceId: String? = null
        var appLink: String? = null
        var fromAgainOrder: Boolean = false

        fun build() = OrderStartStoreOptionModel(this)
    }

}
