/*
 * Mutable holder of extra route options; shippingType defaults to 1.
 */
package com.ca.jalvabex.domain.logic.route

class RouteExternalBundle(

    /**
     * 配送类型，默认为 1
     * */
    var shippingType: Int = 1,

    var appId: String? = null,
    var requestCode: Int? = null
)
