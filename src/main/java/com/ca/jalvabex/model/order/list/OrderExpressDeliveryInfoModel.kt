/*
 * Describes express delivery info for an order, including an optional list of package items, and
 * flattens it into a Parcel. The nested list is written by hand as a presence flag, then the
 * count, then each item through its own writeToParcel, and createFromParcel reads it back in that
 * order through the item CREATOR.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderExpressDeliveryInfoModel(
    val label: String?,
    val timeDesc: String?,
    val packageList: List<OrderExpressDeliveryPackageItemModel>?,
    val updateTimeDesc: String?,
    val bottomDesc: String?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(label)
            writeString(timeDesc)
            // A flag of 0 marks a null list and 1 a present one, so null and empty stay distinct;
            // two packages give 1, 2, then each item's two strings.
            if (packageList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(packageList.size)
                packageList.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(updateTimeDesc)
            writeString(bottomDesc)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderExpressDeliveryInfoModel> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps these reads in the
         * same order as writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OrderExpressDeliveryInfoModel(
                readString(), readString(),
                if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    mutableListOf<OrderExpressDeliveryPackageItemModel>().apply {
                        repeat(size) {
                            add(
                                OrderExpressDeliveryPackageItemModel.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                },
                readString(), readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderExpressDeliveryInfoModel>(size)
    }
}
