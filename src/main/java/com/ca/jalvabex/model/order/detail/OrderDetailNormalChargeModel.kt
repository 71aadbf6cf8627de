/*
 * Holds a charge line's title and amount and carries them across Android parcels. writeToParcel
 * writes title then amount, and the private parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailNormalChargeModel(
    val title: String?,
    val amount: String?,


    ) : Parcelable {

    companion object{

        /**
         * Android finds this static field by name when it rebuilds instances from a parcel.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<OrderDetailNormalChargeModel> {
            override fun createFromParcel(parcel: Parcel): OrderDetailNormalChargeModel {
                return OrderDetailNormalChargeModel(parcel)
            }

            override fun newArray(size: Int): Array<OrderDetailNormalChargeModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        amount = parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(amount)
    }
}
