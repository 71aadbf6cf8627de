/*
 * Holds a total price and a dash price as a Parcelable, writing both BigDecimal values through
 * Java serialization.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class GoodAttributesPriceModel(
    val totalPrice: BigDecimal,
    val totalDashPrice: BigDecimal,
) : Parcelable {

    @SuppressLint("ParcelCreator")
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order sets the read order, because createFromParcel takes the first serialized
        // value as totalPrice and the second as totalDashPrice.
        dest.writeSerializable(totalPrice)
        dest.writeSerializable(totalDashPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodAttributesPriceModel> = object : Parcelable.Creator<GoodAttributesPriceModel> {
            override fun createFromParcel(parcel: Parcel): GoodAttributesPriceModel {
                // If either read yields null or another type, the cast throws.
                return GoodAttributesPriceModel(parcel.readSerializable() as BigDecimal,parcel.readSerializable() as BigDecimal)
            }
            override fun newArray(size: Int): Array<GoodAttributesPriceModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
