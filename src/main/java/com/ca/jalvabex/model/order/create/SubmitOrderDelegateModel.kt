/*
 * Bundles the identifiers and flags needed to submit an order and passes them between Android
 * components as a Parcelable. Every constructor is private, so callers fill a Builder, whose
 * defaults match the constructor's, and call build. build copies the Builder's current values into
 * a new model. writeToParcel and the parcel constructor must list the twelve fields in the same
 * order, and the nullable Int and Boolean fields are each preceded by a presence flag.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

class SubmitOrderDelegateModel private constructor(
    val rTraceId: String? = null,
    val gTraceId: String? = null,
    val restaurantId: String? = null,
    var bulkSn: String? = null,
    var shippingType: Int? = 1,
    val cartId: String? = null,
    var checkPageSource: String = CHECK_PAGE_SOURCE_DETAIL,
    var restaurantSnId: String? = null,
    var createOrderSource: String = CreateOrderSourceType.DEFAULT.type,
    var buyEligibility: String? = null,
    var noEligibility: Boolean? = null,
    var institutionId: String? = null
) : Parcelable {

    class Builder {
        var rTraceId: String? = null

        /**
         * apply returns this Builder, so setter calls can be chained.
         */
        @JvmSynthetic fun setRTraceId(rTraceId: String?) = apply { this.rTraceId = rTraceId }
        var gTraceId: String? = null
        var restaurantId: String? = null
        var bulkSn: String? = null
        var shippingType: Int? = 1
        var cartId: String? = null
        var checkPageSource: String = CHECK_PAGE_SOURCE_DETAIL
        var restaurantSnId: String? = null
        var createOrderSource: String = CreateOrderSourceType.DEFAULT.type
        var buyEligibility: String? = null
        var noEligibility: Boolean? = null
        var institutionId: String? = null

        fun build(): SubmitOrderDelegateModel {
            return SubmitOrderDelegateModel(this)
        }
    }

    private constructor(builder: Builder) : this(
        builder.rTraceId,
        builder.gTraceId,
        builder.restaurantId,
        builder.bulkSn,
        builder.shippingType,
        builder.cartId,
        builder.checkPageSource,
        builder.restaurantSnId,
        builder.createOrderSource,
        builder.buyEligibility,
        builder.noEligibility,
        builder.institutionId
    )

    /**
     * Reads fields in writeToParcel's order. checkPageSource and createOrderSource use !! because
     * they are non-null and always written, so a parcel with a different layout throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rTraceId)
        parcel.writeString(gTraceId)
        parcel.writeString(restaurantId)
        parcel.writeString(bulkSn)
        // The presence flag lets the reader restore null. The !! is needed because a var property
        // cannot be smart-cast.
        if (shippingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shippingType!!)
        }
        parcel.writeString(cartId)
        parcel.writeString(checkPageSource)
        parcel.writeString(restaurantSnId)
        parcel.writeString(createOrderSource)
        parcel.writeString(buyEligibility)
        // Takes two ints when present: the flag, then 1 for true or 0 for false. For example,
        // false is written as 1, 0 and null as a single 0.
        if (noEligibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (noEligibility!!) 1 else 0)
        }
        parcel.writeString(institutionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitOrderDelegateModel> {
        override fun createFromParcel(parcel: Parcel): SubmitOrderDelegateModel {
            return SubmitOrderDelegateModel(parcel)
        }

        override fun newArray(size: Int): Array<SubmitOrderDelegateModel?> {
            return arrayOfNulls(size)
        }
    }
}
