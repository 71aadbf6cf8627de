/*
 * Holds the restaurant, cart and order-submission state as nullable fields and carries it through
 * an Android Parcel by hand. Instances come from the primary constructor, from a Builder through
 * the secondary constructor, or from the companion's block-based build, which applies a block to a
 * fresh Builder and then builds it. writeToParcel and Creator.createFromParcel must keep the same
 * field order, since the Parcel stores values without names.
 */
package com.ca.jalvabex.customer.app.market.classify.module

import android.os.Parcel
import android.os.Parcelable

class RestaurantInfoClassifyModel(
    var rTraceId: String? = null,                                //埋点用traceId
    var restaurantId: String? = null,                            //餐厅id
    var cartId: String? = null,                                  //购物车ID
    var sn: String? = null,
    var couldSubmitOrder: Boolean? = true,                                  //根据购物车是否满足下单条件 判断购物车提交 按钮状态
    var commitOrderMsg: String? = null                                  //不满足条件时提示
) : Parcelable {


    /**
     * 使用构建者模式创建对象
     */
    constructor(builder: Builder) : this() {
        // this() first sets the defaults, including couldSubmitOrder = true, and then every field
        // is overwritten from the builder, so a null in the builder stays null here.
        this.rTraceId = builder.rTraceId
        this.restaurantId = builder.restaurantId
        this.cartId = builder.cartId
        this.sn = builder.sn
        this.couldSubmitOrder = builder.couldSubmitOrder
        this.commitOrderMsg = builder.commitOrderMsg
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rTraceId)
        dest.writeString(restaurantId)
        dest.writeString(cartId)
        dest.writeString(sn)
        // A presence flag precedes the value of the nullable Boolean
        val couldSubmitOrder = this.couldSubmitOrder
        // true is written as 1 then 1, false as 1 then 0, and null as a single 0, so the reader
        // must check the flag before reading a second int.
        if (couldSubmitOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (couldSubmitOrder) 1 else 0)
        }
        dest.writeString(commitOrderMsg)
    }

    companion object {

        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()

        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantInfoClassifyModel> = Creator()
    }

    class Creator : Parcelable.Creator<RestaurantInfoClassifyModel> {

        /**
         * Kotlin evaluates named arguments in the order written, so the reads happen in the same
         * order as the writes in writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = RestaurantInfoClassifyModel(
            rTraceId = source.readString(),
            restaurantId = source.readString(),
            cartId = source.readString(),
            sn = source.readString(),
            couldSubmitOrder = if (source.readInt() == 0) null else source.readInt() != 0,
            commitOrderMsg = source.readString()
        )

        override fun newArray(size: Int): Array<RestaurantInfoClassifyModel?> =
            arrayOfNulls(size)
    }

    class Builder {
        var rTraceId: String? = null                                //埋点用traceID
        var restaurantId: String? = null                            //餐厅id
        var cartId: String? = null                                //购物车ID
        var sn: String? = null
        var couldSubmitOrder: Boolean? = true                                //根据购物车是否满足下单条件 判断购物车提交 按钮状态
        var commitOrderMsg: String? = null                                //不满足条件时提示


        fun build(): RestaurantInfoClassifyModel = RestaurantInfoClassifyModel(this)

        fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        fun setSn(sn: String?) = apply { this.sn = sn }
        fun setCouldSubmitOrder(couldSubmitOrder: Boolean?) = apply { this.couldSubmitOrder = couldSubmitOrder }
        fun setCommitOrderMsg(commitOrderMsg: String?) = apply { this.commitOrderMsg = commitOrderMsg }
    }
}
