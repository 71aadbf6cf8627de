/*
 * Holds the state of a mini shop cart on a goods detail screen. It is built either through the
 * primary constructor or through Builder, whose values the private constructor copies over in the
 * same order. isShowAbnormalView reads hasDisplayMiniShopCart, and isShowDoubleShippingTypeView
 * reads the pickup and delivery fees under miniShopCartData's priceFavorable.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

/**
 * miniShopCartData has no default, so direct construction must pass it, even as null, while
 * shippingType defaults to 1 and hasDisplayMiniShopCart to true.
 */
data class FanDealsGoodsDetailMiniShopCartModule(
    val rTraceId: String? = null,
    var gTraceId: String? = null,
    val restaurantId: String? = null,
    var shippingType: Int? = 1,
    var cartId: String? = null,
    val disableMessage: String? = null,
    val hasDisplayMiniShopCart: Boolean? = true,
    var miniShopCartData: MiniShopCartBean?
) {

    class Builder {
        var rTraceId: String? = null

        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        var gTraceId: String? = null
        @JvmSynthetic fun setGTraceId(gTraceId: String?) = apply { this.gTraceId = gTraceId }
        var restaurantId: String? = null
        @JvmSynthetic fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        var shippingType: Int? = 1
        @JvmSynthetic fun setShippingType(shippingType: Int?) = apply { this.shippingType = shippingType }
        var cartId: String? = null
        @JvmSynthetic fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        var disableMessage: String? = null
        @JvmSynthetic fun setDisableMessage(disableMessage: String?) = apply { this.disableMessage = disableMessage }
        var hasDisplayMiniShopCart: Boolean? = true
        @JvmSynthetic fun setHasDisplayMiniShopCart(hasDisplayMiniShopCart: Boolean?) = apply { this.hasDisplayMiniShopCart = hasDisplayMiniShopCart }
        var miniShopCartData: MiniShopCartBean? = null
        @JvmSynthetic fun setMiniShopCartData(miniShopCartData: MiniShopCartBean?) = apply { this.miniShopCartData = miniShopCartData }
        fun build(): FanDealsGoodsDetailMiniShopCartModule {
            return FanDealsGoodsDetailMiniShopCartModule(this)
        }
    }

    /**
     * Arguments are passed by position, so reordering the primary constructor's parameters
     * requires reordering these.
     */
    private constructor(builder: Builder) : this(
        builder.rTraceId,
        builder.gTraceId,
        builder.restaurantId,
        builder.shippingType,
        builder.cartId,
        builder.disableMessage,
        builder.hasDisplayMiniShopCart,
        builder.miniShopCartData,
    )

    fun isShowAbnormalView(): Boolean {
        // Only an explicit false gives true here; both null and true give false.
        return hasDisplayMiniShopCart == false
    }

    /**
     * Determine whether to display double shipping type:
     * true when both the pickup fee and the delivery fee are present
     */
    fun isShowDoubleShippingTypeView(): Boolean {
        // A null miniShopCartData or priceFavorable makes both fees null, so the result is false.
        return miniShopCartData?.priceFavorable?.pickupFee != null && miniShopCartData?.priceFavorable?.deliveryFee != null
    }
}
