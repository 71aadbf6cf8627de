/*
 * Holds the arguments for opening a restaurant detail page and passes them between components as a
 * Parcelable. Callers fill a Builder, either directly or through the companion build(block)
 * lambda, and the secondary constructor copies every Builder field into the model. That copy maps
 * restaurantId onto encryptedRestaurantId. writeToParcel and Creator.createFromParcel share a
 * fixed field order, with a 0/1 presence int before each nullable Boolean or Int, so the two must
 * always change together.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean

class RestaurantDetailPageModel(
    var encryptedRestaurantId: String? = null,
    var goodId: String? = null,
    var sn: String? = null,
    var rTraceId: String? = null,
    var gTraceId: String? = null,
    @ShippingTypes var shippingType: Int = 1,
    var isFromAgainOrder: Boolean? = false,
    var isAutomaticPurchaseGood: Boolean? = null,//是不是自动购买商品
    var autoShowPoints: Int? = null,//0:默认值，跟原来保持一致，前端自动弹框 1:服务端控制自动弹框
    //商品优惠券信息
    var goodsCouponInfo: GoodsCouponInfoBean? = null,
    var traceSource: String? = null
) : Parcelable {
    class Builder() {
        @JvmSynthetic fun setShippingType(shippingType: Int) = apply { this.shippingType = shippingType }
        @JvmSynthetic fun setFromAgainOrder(isFromAgainOrder: Boolean?) = apply { this.isFromAgainOrder = isFromAgainOrder }
        @JvmSynthetic fun setAutomaticPurchaseGood(isAutomaticPurchaseGood: Boolean?) = apply { this.isAutomaticPurchaseGood = isAutomaticPurchaseGood }
        @JvmSynthetic fun setAutoShowPoints(autoShowPoints: Int?) = apply { this.autoShowPoints = autoShowPoints }
        @JvmSynthetic fun setGoodsCouponInfo(goodsCouponInfo: GoodsCouponInfoBean?) = apply { this.goodsCouponInfo = goodsCouponInfo }
        var restaurantId: String? = null

        @JvmSynthetic fun setRestaurantId(restaurantId: String?) = apply { this.restaurantId = restaurantId }
        var goodId: String? = null
        @JvmSynthetic fun setGoodId(goodId: String?) = apply { this.goodId = goodId }
        var sn: String? = null
        @JvmSynthetic fun setSn(sn: String?) = apply { this.sn = sn }
        var rTraceId: String? = null
        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        var gTraceId: String? = null
        @JvmSynthetic fun setGTraceId(gTraceId: String?) = apply { this.gTraceId = gTraceId }
        @ShippingTypes
        var shippingType = 1
        var isFromAgainOrder: Boolean? = false
        var isAutomaticPurchaseGood: Boolean? = null//是不是自动购买商品
        var autoShowPoints:Int? = null//0:默认值，跟原来保持一致，前端自动弹框 1:服务端控制自动弹框
        //商品优惠券信息
        var goodsCouponInfo : GoodsCouponInfoBean? = null
        var traceSource:String? = null
        @JvmSynthetic fun setTraceSource(traceSource: String?) = apply { this.traceSource = traceSource }

        fun build() =
            RestaurantDetailPageModel(this)
    }

    /**
     * True only for the value 1; null, 0 or any other number gives false.
     */
    fun isAutoShowPoints() = autoShowPoints != null && autoShowPoints == 1

    /**
     * Calls the no-argument primary constructor so every property starts at its default, then
     * overwrites each one with the Builder's value. A field added to both classes also needs a
     * line here, or it silently keeps its default.
     */
    constructor(builder: Builder) : this() {
        encryptedRestaurantId = builder.restaurantId
        goodId = builder.goodId
        sn = builder.sn
        rTraceId = builder.rTraceId
        gTraceId = builder.gTraceId
        shippingType = builder.shippingType
        isFromAgainOrder = builder.isFromAgainOrder
        isAutomaticPurchaseGood = builder.isAutomaticPurchaseGood
        autoShowPoints = builder.autoShowPoints
        goodsCouponInfo = builder.goodsCouponInfo
        traceSource = builder.traceSource
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encryptedRestaurantId)
        parcel.writeString(goodId)
        parcel.writeString(sn)
        parcel.writeString(rTraceId)
        parcel.writeString(gTraceId)
        parcel.writeInt(shippingType)
        // A nullable Boolean becomes a presence flag followed by the value. For example, false
        // writes 1 then 0, while null writes only 0.
        if (isFromAgainOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFromAgainOrder!!) 1 else 0)
        }

        if (isAutomaticPurchaseGood == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutomaticPurchaseGood!!) 1 else 0)
        }

        if (autoShowPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoShowPoints!!)
        }

        // The nested Parcelable is written together with its class name, so the reader can
        // recreate it with the class loader it passes in; a null value is accepted.
        parcel.writeParcelable(goodsCouponInfo, flags)
        parcel.writeString(traceSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RestaurantDetailPageModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantDetailPageModel {
            // Kotlin evaluates these arguments left to right, which matches the write order. Each
            // conditional consumes the value int only when its presence flag is nonzero.
            return RestaurantDetailPageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readParcelable<GoodsCouponInfoBean>(RestaurantDetailPageModel::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantDetailPageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantDetailPageModel> = Creator()

        /**
         * Kotlin-side shortcut that runs the block against a fresh Builder and returns the built
         * model. For example, build { restaurantId = id; setSn(sn) } yields a model with
         * encryptedRestaurantId set to id.
         */
        fun build(block: Builder.() -> Unit): RestaurantDetailPageModel {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

}
