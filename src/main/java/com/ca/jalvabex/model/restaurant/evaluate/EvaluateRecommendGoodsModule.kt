/*
 * Parcelable model for a recommended goods section, holding restaurant and cart identifiers, a
 * goods list, a title and order state. The Parcel constructor reads fields in the order
 * writeToParcel writes them. Nullable couldCommitOrder and restaurantState each use a presence
 * int, then a value int only when present.
 */
package com.ca.jalvabex.model.restaurant.evaluate

import android.os.Parcel
import android.os.Parcelable

data class EvaluateRecommendGoodsModule(
    val restaurantId: String?,
    val shippingType: Int,
    val goodsList: List<String>,
    val cartId: String?,
    val sn: String?,
    val rTraceId: String?,
    val recommendGoodsTitle: String?,
    val couldCommitOrder: Boolean? = true,
    var disableMessage: String?,
    var restaurantState: Int?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantId)
        parcel.writeInt(shippingType)
        parcel.writeStringList(goodsList)
        parcel.writeString(cartId)
        parcel.writeString(sn)
        parcel.writeString(rTraceId)
        parcel.writeString(recommendGoodsTitle)
        if (couldCommitOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (couldCommitOrder) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(disableMessage)
        if (restaurantState != null) {
            parcel.writeInt(1)
            // restaurantState is a var, so the null check above cannot smart-cast it and !! is
            // required.
            parcel.writeInt(restaurantState!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvaluateRecommendGoodsModule> {
        override fun createFromParcel(parcel: Parcel): EvaluateRecommendGoodsModule {
            return EvaluateRecommendGoodsModule(parcel)
        }

        override fun newArray(size: Int): Array<EvaluateRecommendGoodsModule?> {
            return arrayOfNulls(size)
        }
    }
}
