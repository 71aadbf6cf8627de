/*
 * Carries the parameters of a VIP query or order-creation request and passes them between Android
 * components as a Parcelable. Callers fill one of two DSL builders through buildQueryRequest or
 * buildCreateRequest, and each build call picks a matching private constructor that copies builder
 * fields onto a default instance. Fields stay mutable, so setCouponData can change the coupon
 * choice in place. writeToParcel and Creator.createFromParcel share one fixed field order.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

data class VipInfoRequest(
    var cardId: String? = null,
    var couponId: String? = null,
    var primeType: String? = null,
    var cardType: String? = null,
    var notUseDiscount: Boolean = false,
    var source: String? = null, //从哪里跳过来
    var primePrice: String? = null,
    var clientPaymentContextParameter: String? = null,
    var paymentCreateType: Int = 0,
    var restaurantId: String?= null,
    var deliveryType: String? = null
) : Parcelable {

    /**
     * This is the query path: Builder has no primePrice, so primePrice stays null here, and
     * neither builder sets paymentCreateType, so it keeps 0.
     */
    private constructor(builder: Builder) : this() {
        cardId = builder.cardId
        couponId = builder.couponId
        primeType = builder.primeType
        cardType = builder.cardType
        // The builder flag is nullable, and a null value is stored as false.
        notUseDiscount = builder.notUseDiscount ?: false
        source = builder.source
        clientPaymentContextParameter = builder.clientPaymentContextParameter
        restaurantId = builder.restaurantId
        deliveryType = builder.deliveryType
    }

    /**
     * This overload is chosen only when the argument's static type is CreateOrderBuilder, and it
     * is the one path that copies primePrice.
     */
    private constructor(builder: CreateOrderBuilder) : this() {
        cardId = builder.cardId
        couponId = builder.couponId
        primeType = builder.primeType
        cardType = builder.cardType
        notUseDiscount = builder.notUseDiscount ?: false
        source = builder.source
        primePrice = builder.primePrice
        clientPaymentContextParameter = builder.clientPaymentContextParameter
        restaurantId = builder.restaurantId
        deliveryType = builder.deliveryType
    }

    /**
     * Arguments left out reset their fields to null or false rather than keeping the current
     * values, so callers must pass every coupon field they want kept.
     */
    fun setCouponData(cardId: String?=null, couponId: String?=null, cardType: String?=null, notUseDiscount: Boolean= false) {
        this.cardId = cardId
        this.couponId = couponId
        this.cardType = cardType
        this.notUseDiscount = notUseDiscount
    }

    /**
     * Booleans are written as int 1 or 0, and this sequence is exactly the sequence Creator reads
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        dest.writeString(couponId)
        dest.writeString(primeType)
        dest.writeString(cardType)
        dest.writeInt(if (notUseDiscount) 1 else 0)
        dest.writeString(source)
        dest.writeString(primePrice)
        dest.writeString(clientPaymentContextParameter)
        dest.writeInt(paymentCreateType)
        dest.writeString(restaurantId)
        dest.writeString(deliveryType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipInfoRequest> = Creator()

        /**
         * Example: buildQueryRequest { cardId = "a"; notUseDiscount = null } yields cardId "a" and
         * notUseDiscount false.
         */
        fun buildQueryRequest(block: Builder.() -> Unit): VipInfoRequest =
            Builder().apply(block).build()

        fun buildCreateRequest(block: CreateOrderBuilder.() -> Unit): VipInfoRequest =
            CreateOrderBuilder().apply(block).build()
    }

    open class Builder(
        var cardId: String? = null,
        var couponId: String? = null,
        var primeType: String? = null,
        var cardType: String? = null,
        var notUseDiscount: Boolean? = false,
        var source: String? = null, //从哪里跳过来
        var clientPaymentContextParameter: String? = null,
        var restaurantId:String? = null,
        var deliveryType:String? = null
        ) {
        open fun build() = VipInfoRequest(this)
    }

    class CreateOrderBuilder(
        var primePrice: String? = null,
    ): Builder() {
        /**
         * The override is required because inside Builder.build, this is typed Builder, so the
         * inherited call would bind the Builder constructor and drop primePrice.
         */
        override fun build() = VipInfoRequest(this)
    }

    class Creator : Parcelable.Creator<VipInfoRequest> {
        override fun createFromParcel(parcel: Parcel): VipInfoRequest {
            // Arguments follow the primary constructor order and must match writeToParcel one to
            // one, and a non-zero int becomes true.
            return VipInfoRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VipInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
