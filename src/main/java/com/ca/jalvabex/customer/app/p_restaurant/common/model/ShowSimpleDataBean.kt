/*
 * Holds eleven optional strings and carries them through an Android Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel handle the fields purely by position, so both must keep the
 * constructor's order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

data class ShowSimpleDataBean(
    val shippingFeeNum: String? = null,
    val perCapitaNum: String? = null,
    val etaTimeStr: String? = null,
    val restaurantCategory: String? = null,
    val monthSale: String? = null,
    val limitPrice: String? = null,
    val byOneselfEfficiency: String? = null,
    val distance: String? = null,
    val miniShippingTypePre: String? = null,
    val rebaseShippingFee: String? = null,
    val shippingDesc: String? = null
) : Parcelable {
    /**
     * No field is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the fields in constructor order. Nulls are written as well and come back as null
        // from readString.
        dest.run {
            writeString(shippingFeeNum)
            writeString(perCapitaNum)
            writeString(etaTimeStr)
            writeString(restaurantCategory)
            writeString(monthSale)
            writeString(limitPrice)
            writeString(byOneselfEfficiency)
            writeString(distance)
            writeString(miniShippingTypePre)
            writeString(rebaseShippingFee)
            writeString(shippingDesc)
        }
    }

    /**
     * The platform looks for a field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ShowSimpleDataBean> {
        override fun createFromParcel(parcel: Parcel): ShowSimpleDataBean {
            // Reads positionally, in the order writeToParcel wrote. One mismatch would shift every
            // later string into the wrong field.
            return ShowSimpleDataBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShowSimpleDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
