/*
 * Carries the parameters of a goods reviews screen as a Parcelable, so they can travel inside an
 * Intent or Bundle. writeToParcel flattens the fields in a fixed order. The Parcel constructor
 * reads them back in that same order, and CREATOR rebuilds instances through it. The nullable
 * Boolean and Int fields are each written as a presence int followed by the value.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

data class GoodsReviewsModule(
    val restaurantId: String?,
    val goodId: String?,
    var filterId: String?,
    val shippingType: Int,
    val cartId: String?,
    val sn: String?,
    val rTraceId: String?,
    val miniShopBean: MiniShopCartBean?,
    val vipOpen: Boolean?,
    val couldCommitOrder: Boolean,
    var disableMessage: String?,
    var restaurantState: Int?
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order exactly, field by field; swapping either side
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(GoodsReviewsModule::class.java.classLoader),
        // A leading 0 marks a null value, otherwise the flag itself follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeString(goodId)
        parcel.writeString(filterId)
        parcel.writeInt(shippingType)
        parcel.writeString(cartId)
        parcel.writeString(sn)
        parcel.writeString(rTraceId)
        parcel.writeParcelable(miniShopBean, flags)
        // True writes 1 then 1, false writes 1 then 0, and null writes only 0, which the
        // constructor reads as null.
        vipOpen?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (couldCommitOrder) 1 else 0)
        parcel.writeString(disableMessage)
        // A state of 5 writes 1 then 5, while null writes a single 0.
        restaurantState?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodsReviewsModule> {
        override fun createFromParcel(parcel: Parcel): GoodsReviewsModule {
            return GoodsReviewsModule(parcel)
        }

        override fun newArray(size: Int): Array<GoodsReviewsModule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsReviewsModule> = Creator()
    }
}
