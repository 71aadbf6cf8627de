/*
 * Holds the parameters that identify a goods item for a detail request (ids, trace markers,
 * group-buy keys, fulfillment and school-meal times) and carries them across Android components as
 * a Parcelable. A model is made either through the primary constructor with its defaults, or
 * through Builder: the companion build function fills a Builder with a receiver lambda, and the
 * secondary constructor then copies it field by field. Parceling writes shippingType as an int
 * followed by fifteen nullable strings in a fixed order. CREATOR reads them back in that same
 * order straight into the primary constructor, so the two lists must stay aligned.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * @ClassName GoodsDetailRequestModel 商品点击请求模型
 */
class GoodsDetailRequestModel(
    var shippingType: Int = 1,

    //attribute default
    var rTraceId: String? = null,     //埋点标记
    var gTraceId: String? = null,     //埋点标记
    var goodsId: String? = null,
    var restaurantId: String? = null,
    var cartId: String? = null,
    var sn: String? = null,
    var bulkDeliveryId: String? = null,     // 团购id
    var itemId: String? = null,  //三级商品id
    var goodsIdentity: String? = null,  //当前商品搜索索引，用于自动匹配规格
    var generalKey: String? = null,    // 团购间临时生成的key
    var groupSn: String? = null,
    var fulfillmentType: String? = null,    //0 未知（默认）； 1 外卖配送； 2 自取；散客传0
    var schoolMealsInstitutionId: String? = null,   //学餐餐厅标识ID
    var schoolMealsDeliveryStartTime: String? = null,  //接学餐订单开始时间
    var schoolMealsDeliveryEndTime: String? = null //接学餐订单结束时间
) : Parcelable {

    /**
     * Starts from the all-default primary constructor and then overwrites every field with the
     * Builder's value, so a field added to both classes must also be copied here or it silently
     * keeps its default.
     */
    constructor(builder: Builder) : this() {
        shippingType = builder.shippingType
        rTraceId = builder.rTraceId
        gTraceId = builder.gTraceId
        goodsId = builder.goodsId
        restaurantId = builder.restaurantId
        cartId = builder.cartId
        sn = builder.sn
        bulkDeliveryId = builder.bulkDeliveryId
        itemId = builder.itemId
        goodsIdentity = builder.goodsIdentity
        generalKey = builder.generalKey
        groupSn = builder.groupSn
        fulfillmentType = builder.fulfillmentType
        schoolMealsInstitutionId = builder.schoolMealsInstitutionId
        schoolMealsDeliveryStartTime = builder.schoolMealsDeliveryStartTime
        schoolMealsDeliveryEndTime = builder.schoolMealsDeliveryEndTime
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsDetailRequestModel> =
            object : Parcelable.Creator<GoodsDetailRequestModel> {
                // Arguments are positional and must match writeToParcel: one readInt for
                // shippingType, then fifteen readString calls in the primary constructor's
                // parameter order; reordering either side shifts every later value into the wrong
                // field.
                override fun createFromParcel(source: Parcel): GoodsDetailRequestModel =
                    GoodsDetailRequestModel(
                        source.readInt(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString()
                    )

                // Returns a typed array of the requested size with every slot null, for the
                // framework to fill.
                override fun newArray(size: Int): Array<GoodsDetailRequestModel?> =
                    arrayOfNulls(size)
            }

        /**
         * Example: build { goodsId = "g1"; shippingType = 2 } gives a model with goodsId "g1",
         * shippingType 2 and every other string null.
         */
        inline fun build(block: Builder.() -> Unit): GoodsDetailRequestModel {
            return Builder().apply(block).build()
        }
    }

    /**
     * Mutable staging object with the same fields and defaults as the model; it stays independent
     * of the model after build, so reusing it does not change models already built.
     */
    class Builder {
        fun build(): GoodsDetailRequestModel {
            return GoodsDetailRequestModel(this)
        }

        /**
         * Defaults to 1, the same as the primary constructor, so a model built without setting it
         * matches one made with no arguments.
         */
        var shippingType: Int = 1

        @JvmSynthetic fun setShippingType(shippingType: Int) = apply { this.shippingType = shippingType }

        //attribute default
        var rTraceId: String? = null     //埋点标记
        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        var gTraceId: String? = null     //埋点标记
        @JvmSynthetic fun setGTraceId(gTraceId: String?) = apply { this.gTraceId = gTraceId }
        var goodsId: String? = null
        @JvmSynthetic fun setGoodsId(goodsId: String?) = apply { this.goodsId = goodsId }
        var restaurantId: String? = null
        @JvmSynthetic fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        var cartId: String? = null
        @JvmSynthetic fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        var sn: String? = null
        @JvmSynthetic fun setSn(sn: String?) = apply { this.sn = sn }
        var bulkDeliveryId: String? = null     // 团购id
        @JvmSynthetic fun setBulkDeliveryId(bulkDeliveryId: String?) = apply { this.bulkDeliveryId = bulkDeliveryId }
        var itemId: String? = null  //三级商品id
        @JvmSynthetic fun setItemId(itemId: String?) = apply { this.itemId = itemId }
        var goodsIdentity: String? = null  //当前商品搜索索引，用于自动匹配规格
        @JvmSynthetic fun setGoodsIdentity(goodsIdentity: String?) = apply { this.goodsIdentity = goodsIdentity }
        var generalKey: String? = null    // 团购间临时生成的key
        @JvmSynthetic fun setGeneralKey(generalKey: String?) = apply { this.generalKey = generalKey }
        var groupSn: String? = null
        var fulfillmentType: String? = null    //0 未知（默认）； 1 外卖配送； 2 自取；散客传0
        @JvmSynthetic fun setFulfillmentType(fulfillmentType: String?) = apply { this.fulfillmentType = fulfillmentType }
        var schoolMealsInstitutionId: String? = null   //学餐餐厅标识ID
        @JvmSynthetic fun setSchoolMealsInstitutionId(schoolMealsInstitutionId: String?) = apply { this.schoolMealsInstitutionId = schoolMealsInstitutionId }
        var schoolMealsDeliveryStartTime: String? = null  //接学餐订单开始时间
        @JvmSynthetic fun setSchoolMealsDeliveryStartTime(schoolMealsDeliveryStartTime: String?) = apply { this.schoolMealsDeliveryStartTime = schoolMealsDeliveryStartTime }
        var schoolMealsDeliveryEndTime: String? = null //接学餐订单结束时间
        @JvmSynthetic fun setSchoolMealsDeliveryEndTime(schoolMealsDeliveryEndTime: String?) = apply { this.schoolMealsDeliveryEndTime = schoolMealsDeliveryEndTime }
    }

    /**
     * Returns 0 because the parcel holds only an int and strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format read back by CREATOR.createFromParcel; null strings are
     * written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shippingType)
        dest.writeString(rTraceId)
        dest.writeString(gTraceId)
        dest.writeString(goodsId)
        dest.writeString(restaurantId)
        dest.writeString(cartId)
        dest.writeString(sn)
        dest.writeString(bulkDeliveryId)
        dest.writeString(itemId)
        dest.writeString(goodsIdentity)
        dest.writeString(generalKey)
        dest.writeString(groupSn)
        dest.writeString(fulfillmentType)
        dest.writeString(schoolMealsInstitutionId)
        dest.writeString(schoolMealsDeliveryStartTime)
        dest.writeString(schoolMealsDeliveryEndTime)
    }
}
