/*
 * Carries the same restaurant, cart and order-submission fields in a data class whose Parcel code
 * the Parcelize plugin generates from the primary constructor. A Builder collects the values, and
 * either its build() or the companion's block-based build passes it to the secondary constructor.
 */
package com.ca.jalvabex.customer.app.market.classify.module

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize, equals, hashCode and copy use only the primary constructor properties, so a field
 * added only in the class body would be neither parcelled nor compared.
 */
@Parcelize
data class RestaurantInfoGoodsListModel(
    var rTraceId: String? = null,//埋点用traceId
    var restaurantId: String? = null,//餐厅id
    var cartId: String? = null,//购物车ID
    var sn: String? = null,
    var couldSubmitOrder: Boolean? = true,//根据购物车是否满足下单条件 判断购物车提交 按钮状态
    var commitOrderToast: String? = null,//不满足条件时提示
) : Parcelable {
    /**
     * 使用构建者模式创建对象
     */
    constructor(builder: Builder) : this() {
        // this() applies the defaults first, and then each field is replaced by the builder's
        // value, including null.
        this.rTraceId = builder.rTraceId
        this.restaurantId = builder.restaurantId
        this.cartId = builder.cartId
        this.sn = builder.sn
        this.couldSubmitOrder = builder.couldSubmitOrder
        this.commitOrderToast = builder.commitOrderToast
    }

    companion object {

        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()

    }

    class Builder {
        var rTraceId: String? = null                                //埋点用traceID

        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        var restaurantId: String? = null                            //餐厅id
        @JvmSynthetic fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        var cartId: String? = null                                //购物车ID
        @JvmSynthetic fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        var sn: String? = null
        @JvmSynthetic fun setSn(sn: String?) = apply { this.sn = sn }
        var couldSubmitOrder: Boolean? = true                                //根据购物车是否满足下单条件 判断购物车提交 按钮状态
        @JvmSynthetic fun setCouldSubmitOrder(couldSubmitOrder: Boolean?) = apply { this.couldSubmitOrder = couldSubmitOrder }
        var commitOrderToast: String? = null                                //不满足条件时提示
        @JvmSynthetic fun setCommitOrderToast(commitOrderToast: String?) = apply { this.commitOrderToast = commitOrderToast }


        fun build(): RestaurantInfoGoodsListModel = RestaurantInfoGoodsListModel(this)
    }
}
