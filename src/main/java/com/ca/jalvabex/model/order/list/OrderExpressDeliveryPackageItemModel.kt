/*
 * Holds one delivery package's cep and tracking number as two Parcel strings, which the delivery
 * info model writes inline for each package in its list.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderExpressDeliveryPackageItemModel(
    val cep: String?,
    val trackingNumber: String?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cep)
            writeString(trackingNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderExpressDeliveryPackageItemModel> {
        /**
         * Reads cep then trackingNumber, the same order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OrderExpressDeliveryPackageItemModel(readString(), readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderExpressDeliveryPackageItemModel>(size)
    }
}
