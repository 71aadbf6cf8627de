/*
 * Request body for the cart check. It can be built with named arguments on the primary constructor
 * or through Builder, whose build() passes every Builder field to the private constructor in
 * declaration order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase

import ca.jalvabex.common.base.request.BaseRequest

import com.ca.jalvabex.customer.base.FTApplication

/**
 * addressId defaults to the cached shipping address id, read each time a request is constructed.
 * noEligibility is marked transient on its backing field, so serializers that honour that modifier
 * leave it out of the request body.
 */
data class CheckOrderRequest(
    var restaurantId: String? = null,
    var addressId: Long? = FTApplication.getConfig().orderShippingAddressIdCache,
    var shippingType: Int? = null,
    var cartId: String? = null,
    var bulkSn: String? = null,
    var checkPageSource: String? = null,
    var rTraceId: String? = null,
    var gTraceId: String? = null,
    var bulkSnId: String? = null,
    var createOrderSource: String? = null,
    var buyEligibility: String? = null,
    var institutionId: String? = null,
    @Transient
    var noEligibility: Boolean? = null
) : BaseRequest() {

    /**
     * The argument order must match the primary constructor. Builder.addressId starts as null, so
     * a built request does not pick up the cached address default unless that field is set.
     */
    private constructor(builder: Builder) : this(
        builder.restaurantId,
        builder.addressId,
        builder.shippingType,
        builder.cartId,
        builder.bulkSn,
        builder.checkPageSource,
        builder.rTraceId,
        builder.gTraceId,
        builder.bulkSnId,
        builder.createOrderSource,
        builder.buyEligibility,
        builder.institutionId,
        builder.noEligibility
    )

    class Builder {
        var restaurantId: String? = null
        var addressId: Long? = null
        var shippingType: Int? = null
        var cartId: String? = null
        var bulkSn: String? = null
        var checkPageSource: String? = null
        var rTraceId: String? = null
        var gTraceId: String? = null
        var bulkSnId: String? = null
        var createOrderSource: String? = null
        var buyEligibility: String? = null
        var institutionId: String? = null

        @Transient
        var noEligibility: Boolean? = null

        fun build() = CheckOrderRequest(this)
    }
}
