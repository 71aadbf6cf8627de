/*
 * Groups a title with a list of point delivery addresses and parcels both. The list is stored as a
 * presence flag, a size, then each entry via writeParcelable. That call also records each entry's
 * class, so readParcelable can find its creator using this class's loader.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

class PointDeliveryAddressBean(
    val title: String?,
    val addressList: List<PointDeliveryAddressInfo>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            if (addressList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addressList.size)
                // writeParcelable writes a null entry as a null marker, which readParcelable later
                // returns as null.
                addressList.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointDeliveryAddressBean> =
            object : Parcelable.Creator<PointDeliveryAddressBean> {
                // Entries are kept exactly as read, null ones included
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): PointDeliveryAddressBean {
                    // Reads must follow the write order: title, presence flag, size, then the
                    // entries.
                    val title = parcel.readString()
                    val addressList = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // For a list written with 3 entries, the loop runs i = 0, 1, 2 and reads
                        // exactly the three parcelables that follow the size.
                        val size = parcel.readInt()
                        ArrayList<PointDeliveryAddressInfo?>(size).apply {
                            for (i in 0 until size) {
                                // The class loader passed here is used to find
                                // PointDeliveryAddressInfo's CREATOR from the class name that
                                // writeParcelable stored.
                                val item = parcel.readParcelable<PointDeliveryAddressInfo>(
                                    PointDeliveryAddressBean::class.java.classLoader
                                )
                                add(item)
                            }
                        }
                    }
                    return PointDeliveryAddressBean(title, addressList as List<PointDeliveryAddressInfo>?)
                }

                override fun newArray(size: Int): Array<PointDeliveryAddressBean?> =
                    arrayOfNulls(size)
            }
    }
}
