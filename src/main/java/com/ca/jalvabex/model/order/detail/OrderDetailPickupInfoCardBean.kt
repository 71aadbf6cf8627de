/*
 * Carries pickup details (address, titles, restaurant contact, coordinates and a title visibility
 * flag) through Android parcels. Strings are written directly. Each nullable Double or Boolean is
 * written as an int presence flag, followed by its value only when present. The private
 * constructor reads the fields in the same order, so reordering either side corrupts every later
 * field.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailPickupInfoCardBean(
    val address: String?,
    val title: String?,
    val selfOrder: String?,
    val restaurantLabel: String?,
    val restaurantMobile: String?,
    val restaurantLat: Double?,
    val restaurantLng: Double?,
    val showTitle: Boolean?,


    ) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailPickupInfoCardBean> {
            override fun createFromParcel(parcel: Parcel): OrderDetailPickupInfoCardBean {
                return OrderDetailPickupInfoCardBean(parcel)
            }

            override fun newArray(size: Int): Array<OrderDetailPickupInfoCardBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        address = parcel.readString(),
        title = parcel.readString(),
        selfOrder = parcel.readString(),
        restaurantLabel = parcel.readString(),
        restaurantMobile = parcel.readString(),
        restaurantLat = parcel.readInt().let { b ->
            if (b != 0) parcel.readDouble() else null
        },
        restaurantLng = parcel.readInt().let { b ->
            if (b != 0) parcel.readDouble() else null
        },
        showTitle = parcel.readInt().let { b ->
            if (b != 0) parcel.readInt() != 0 else null
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(address)
            writeString(title)
            writeString(selfOrder)
            writeString(restaurantLabel)
            writeString(restaurantMobile)
            writeInt(if (restaurantLat != null) 1 else 0)
            restaurantLat?.let { writeDouble(it) }
            writeInt(if (restaurantLng != null) 1 else 0)
            restaurantLng?.let { writeDouble(it) }
            writeInt(if (showTitle != null) 1 else 0)
            showTitle?.let { writeInt(if (it) 1 else 0) }
        }
    }
}
