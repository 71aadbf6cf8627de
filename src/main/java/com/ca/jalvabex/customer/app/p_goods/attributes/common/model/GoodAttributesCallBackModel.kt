/*
 * Carries three optional results back as a Parcelable, writing each nullable field as a presence
 * flag, then its value when present. createFromParcel reads the same flag-value pairs in the same
 * order, so writeToParcel and the creator must change together.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class GoodAttributesCallBackModel(
    val resultCode: Int? = null,
    val isPlaceOrder: Boolean? = null,
    val shippingType: Int? = null,
) : Parcelable {

    @SuppressLint("ParcelCreator")
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone marks null, and a 1 flag is followed by the value, so resultCode=null,
        // isPlaceOrder=true, shippingType=2 writes 0, 1, 1, 1, 2.
        if (resultCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resultCode)
        }
        if (isPlaceOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPlaceOrder) 1 else 0)
        }
        if (shippingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shippingType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodAttributesCallBackModel> = object : Parcelable.Creator<GoodAttributesCallBackModel> {
            override fun createFromParcel(parcel: Parcel): GoodAttributesCallBackModel {
                // Kotlin evaluates the arguments left to right, so each flag read comes just
                // before its value read.
                return GoodAttributesCallBackModel(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<GoodAttributesCallBackModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
